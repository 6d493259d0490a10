/*
 * Adds nothing to TjproCell, so it carries the same product fields.
 */
package com.example.nicholas.a6hifi.Adapter;

public class SearchproCell extends TjproCell {
}
