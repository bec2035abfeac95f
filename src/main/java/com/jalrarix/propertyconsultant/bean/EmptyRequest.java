/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.jalrarix.propertyconsultant.bean;

public class EmptyRequest {
}
