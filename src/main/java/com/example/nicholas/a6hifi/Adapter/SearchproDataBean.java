/*
 * Parses the same total-and-item product reply as TjproDataBean does.
 */
package com.example.nicholas.a6hifi.Adapter;

public class SearchproDataBean extends TjproDataBean {
}
