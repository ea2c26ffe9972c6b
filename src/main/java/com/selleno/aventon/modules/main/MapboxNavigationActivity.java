package com.selleno.aventon.modules.main;

/**
 * Declares a class with no fields or methods, so it carries no behavior.
 */
public class MapboxNavigationActivity {}
