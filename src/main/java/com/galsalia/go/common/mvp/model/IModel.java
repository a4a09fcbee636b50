package com.galsalia.go.common.mvp.model;

/**
 * Marker of the data layer of a screen.
 */
public interface IModel {
}
