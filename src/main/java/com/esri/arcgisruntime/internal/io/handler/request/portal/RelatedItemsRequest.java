/*
 * Asks the portal for items related to one item and decodes them into RelatedItemsResult, reading
 * PortalItem entries with an adapter bound to this portal. The two constructors differ only in
 * storing a single relationship or a collection of them. The unused field is left null, and
 * generateRequest checks which one is present. The relationship and direction values are sent as
 * form parameters in their toString form.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.Request;
import com.esri.arcgisruntime.internal.portal.PortalItemTypeAdapter;
import com.esri.arcgisruntime.internal.portal.PortalUtil;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalItemRelationshipDirection;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Request to obtain the {@link RelatedItemsResult} to a specific {@link PortalItem} with respect to a
 * {@link PortalItemRelationship}. The direction provided specifies where in the item relationship the specified
 * source item should occur (either as a destination item, or source item).
 *
 */
public final class RelatedItemsRequest extends PortalRequest<RelatedItemsResult> {

  private static final String RELATED_ITEMS_ENDPOINT = "%s/sharing/rest/content/items/%s/relatedItems";
  
  private final String mItemId;
  private final PortalItemRelationshipDirection mDirection;
  private final PortalItemRelationship mRelationship;
  private final Iterable<PortalItemRelationship> mRelationships;

  public RelatedItemsRequest(Portal portal, String itemId, PortalItemRelationship relationship,
      PortalItemRelationshipDirection direction) {
    super(portal, RelatedItemsResult.class);
    mItemId = itemId;
    mRelationship = relationship;
    mDirection = direction;
    // A null collection marks the single-relationship form, which generateRequest tests for.
    mRelationships = null;
    createAndSetGson();
  }

  public RelatedItemsRequest(Portal portal, String itemId, Iterable<PortalItemRelationship> relationships,
      PortalItemRelationshipDirection direction) {
    super(portal, RelatedItemsResult.class);
    mItemId = itemId;
    mRelationship = null;
    mDirection = direction;
    mRelationships = relationships;
    createAndSetGson();
  }

  @Override
  protected Request generateRequest() throws IOException {
    List<NameValuePair> params = createParamsWithFJson();
    // A non-null collection takes precedence and is sent as one parameter built by PortalUtil.
    // Otherwise mRelationship is used, so it must be non-null at this point.
    if (mRelationships != null) {
      params.add(PortalUtil.createRelationshipsParameter(mRelationships));
    }
    else {
      params.add(new BasicNameValuePair("relationshipType", mRelationship.toString()));
    }
    // Sent in both cases. direction must be non-null because toString is called on it.
    params.add(new BasicNameValuePair("direction", mDirection.toString()));
    return createRequest(params, false);
  }

  @Override
  protected String buildUrl() {
    // Item id "i1" gives .../sharing/rest/content/items/i1/relatedItems.
    return String.format(RELATED_ITEMS_ENDPOINT, mBaseUrl, mItemId);
  }

  private void createAndSetGson() {
    Gson gson = PortalUtil.createGsonBuilder()
        .registerTypeAdapter(PortalItem.class, new PortalItemTypeAdapter(mPortal))
        .create();
    setGson(gson);
  }
}
