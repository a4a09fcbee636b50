package com.galsalia.go.common.utils;

import java.util.LinkedList;

/**
 * Path of opened folders: enQueue adds the folder entered, deQueue drops the one entered last
 * (going back one level) and queueLast is the folder now open.
 */
public class LinkedQueue<T> {
    private final LinkedList<T> items = new LinkedList<>();

    public void enQueue(T item) {
        items.addLast(item);
    }

    public T deQueue() {
        return items.isEmpty() ? null : items.removeLast();
    }

    public T queueLast() {
        return items.isEmpty() ? null : items.getLast();
    }

    public int queueLength() {
        return items.size();
    }
}
