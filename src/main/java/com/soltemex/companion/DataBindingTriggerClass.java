package com.soltemex.companion;

/**
 * A class that does nothing.
 */
public class DataBindingTriggerClass {}
