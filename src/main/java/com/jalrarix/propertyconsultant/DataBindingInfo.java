/*
 * An empty public class with only a no-argument constructor.
 */
package com.jalrarix.propertyconsultant;

public class DataBindingInfo {

    public DataBindingInfo() {
    }
}
