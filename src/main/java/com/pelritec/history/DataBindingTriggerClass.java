package com.pelritec.history;

/**
 * Empty marker class used by data binding.
 */
public class DataBindingTriggerClass {
}
