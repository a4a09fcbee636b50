/*
 * Minimal contract a presenter can rely on from any view: a single callback for reporting a
 * failure message.
 */
package com.galsalia.go.common.mvp.view;

/**
 * What a presenter may call on any of its views.
 */
public interface IView {
    void failure(String msg);
}
