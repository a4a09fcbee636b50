/*
 * Declares a class with no fields or methods, so its instances carry only their type.
 */
package com.galsalia.aiyou.entity.event;

public class FileCancelAllSelectedEvent {

}
