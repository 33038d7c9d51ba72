/*
 * Builds the form parameters for adding or updating a PortalItem by appending each text field, the
 * extent and the tag and type keyword lists to a caller-owned parameter list. The updating flag
 * decides what happens to absent values. When adding, a null field or an empty list is left out.
 * When updating, it is still sent, as an empty string.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;
import java.util.Locale;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Helper functions relating to requests that extract or set values on a {@link PortalItem}.
 *
 */
public class PortalRequestUtil {

  private static final String ACCESS_INFORMATION = "accessInformation";
  private static final String DESCRIPTION = "description";
  private static final String SNIPPET = "snippet";
  private static final String TITLE = "title";
  private static final String LICENSE_INFO = "licenseInfo";
  private static final String EXTENT = "extent";
  private static final String TAGS = "tags";
  private static final String TYPE_KEYWORDS = "typeKeywords";

  /**
   * Appends to params in place and returns nothing. portalItem and the lists from getTags and
   * getTypeKeywords are dereferenced directly, so none of them may be null.
   */
  public static void addParamsForPortalItemAddOrUpdate(List<NameValuePair> params, PortalItem portalItem, boolean updating) {
    // We have to include all of the props if the item exists
    if (portalItem.getAccessInformation() != null) {
      params.add(new BasicNameValuePair(ACCESS_INFORMATION, portalItem.getAccessInformation()));
    }
    else if (updating) {
      params.add(new BasicNameValuePair(ACCESS_INFORMATION, ""));
    }

    if (portalItem.getDescription() != null) {
      params.add(new BasicNameValuePair(DESCRIPTION, portalItem.getDescription()));
    }
    else if (updating) {
      params.add(new BasicNameValuePair(DESCRIPTION, ""));
    }

    if (portalItem.getSnippet() != null) {
      params.add(new BasicNameValuePair(SNIPPET, portalItem.getSnippet()));
    }
    else if (updating) {
      params.add(new BasicNameValuePair(SNIPPET, ""));
    }

    if (portalItem.getTitle() != null) {
      params.add(new BasicNameValuePair(TITLE, portalItem.getTitle()));
    }
    else if (updating) {
      params.add(new BasicNameValuePair(TITLE, ""));
    }

    // The item's terms of use are sent under the licenseInfo parameter name.
    if (portalItem.getTermsOfUse() != null) {
      params.add(new BasicNameValuePair(LICENSE_INFO, portalItem.getTermsOfUse()));
    }
    else if (updating) {
      params.add(new BasicNameValuePair(LICENSE_INFO, ""));
    }

    // Project the extent to WGS84 if required
    Envelope extent = portalItem.getExtent();
    // No extent parameter is sent when the item has no extent, even when updating.
    if (extent != null) {
      // Projects unless the extent already holds the same WGS84 instance that
      // SpatialReferences.getWgs84() returns. The cast relies on projecting an Envelope yielding
      // an Envelope.
      if (extent.getSpatialReference() != SpatialReferences.getWgs84()) {
        extent = (Envelope) GeometryEngine.project(extent, SpatialReferences.getWgs84());
      }

      // Locale.ROOT keeps a dot as the decimal separator whatever the default locale is, and %f
      // gives six decimals. So xmin -10, ymin 20, xmax 30, ymax 40 becomes "-10.000000, 20.000000,
      // 30.000000, 40.000000".
      String extentValue = String.format(Locale.ROOT, "%f, %f, %f, %f", extent.getXMin(), extent.getYMin(),
          extent.getXMax(), extent.getYMax());
      params.add(new BasicNameValuePair(EXTENT, extentValue));
    }

    // Build a comma separated string for tags and type keywords
    List<String> tags = portalItem.getTags();
    StringBuilder tagsValue = new StringBuilder();
    // Joins the entries with ", ", so ["roads", "city"] becomes "roads, city".
    for (int i = 0; i < tags.size(); i++) {
      if (i > 0) {
        tagsValue.append(", ");
      }
      tagsValue.append(tags.get(i));
    }
    // An empty list yields an empty string, which is sent only when updating.
    if (updating || tags.size() > 0) {
      params.add(new BasicNameValuePair(TAGS, tagsValue.toString()));
    }

    List<String> typeKeywords = portalItem.getTypeKeywords();
    StringBuilder typeKeywordsValue = new StringBuilder();
    for (int i = 0; i < typeKeywords.size(); i++) {
      if (i > 0) {
        typeKeywordsValue.append(", ");
      }
      typeKeywordsValue.append(typeKeywords.get(i));
    }
    // Follows the same rule as tags: an empty list is sent as an empty string only when updating.
    if (updating || typeKeywords.size() > 0) {
      params.add(new BasicNameValuePair(TYPE_KEYWORDS, typeKeywordsValue.toString()));
    }
  }
}
