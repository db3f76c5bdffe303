/*
 * Stand-in for AMap search (com.amap.api.services): the answer to a reverse geocode search. Only
 * named by OnGeocodeSearchListener: the app makes no reverse search, so none is ever answered.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
