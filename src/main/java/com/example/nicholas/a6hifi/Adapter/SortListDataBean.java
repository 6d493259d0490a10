/*
 * Parses the same total-and-item product reply as TjproDataBean; BrandlistActivity uses it too.
 */
package com.example.nicholas.a6hifi.Adapter;

public class SortListDataBean extends TjproDataBean {
}
