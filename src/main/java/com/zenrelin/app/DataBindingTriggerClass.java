/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenrelin.app;

public class DataBindingTriggerClass {
}
