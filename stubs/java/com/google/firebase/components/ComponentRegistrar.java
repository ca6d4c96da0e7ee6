package com.google.firebase.components;

import java.util.List;

import util.codec.Element2;

/**
 * Stand-in for the registrar interface of the Firebase components library.
 * A library's entry point into an app's components: it lists the components the library provides.
 */
public interface ComponentRegistrar {
    List<Element2<?>> getComponents();
}
