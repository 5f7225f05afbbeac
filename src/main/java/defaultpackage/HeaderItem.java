/*
 * Base for screen helpers that keep a context and an untyped reference to their fragment.
 * Subclasses cast view to the interfaces they need, such as SearchView, so the attached fragment
 * must implement them.
 */
package defaultpackage;

import android.content.Context;

/**
 * A part of a screen that works for its fragment. BaseMvpFragment creates the headers in
 * addHeaderViews and then attaches the fragment as the view the header answers.
 */
public abstract class HeaderItem {
    public Context context;
    /** The attached fragment; null before attachView and after detachView. */
    public Object view;

    public HeaderItem(Context context) {
        this.context = context;
    }

    public void attachView(Object view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }
}
