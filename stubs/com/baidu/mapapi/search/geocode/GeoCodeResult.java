// Stand-in for the Baidu map search SDK, which no registry serves: the answer to an address-to-point
// search, which the app never asks for.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
