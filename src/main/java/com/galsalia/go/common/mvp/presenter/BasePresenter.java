/*
 * Base presenter that pairs a weakly held view with a model. The model is built once in the
 * constructor through crateModel. attachView and detachView bracket the view's lifetime, so code
 * that updates the UI should check isViewAttached, or check getView for null, first.
 */
package com.galsalia.go.common.mvp.presenter;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly (attached by the base activity/fragment) and the model made by
 * {@link #crateModel()}.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> {
    /**
     * Weak so that a presenter outliving its screen does not keep the activity or fragment in
     * memory.
     */
    private WeakReference<V> viewRef;
    private M model;

    public BasePresenter() {
        // Runs during construction, before subclass field initialisers, so crateModel must not
        // depend on subclass fields.
        model = crateModel();
    }

    protected abstract M crateModel();

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public boolean isViewAttached() {
        // False before attachView, after detachView, and once the view has been garbage-collected.
        return viewRef != null && viewRef.get() != null;
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public M getModel() {
        return model;
    }
}
