package com.esri.arcgisruntime.mapping;

/**
 All basemap styles available by default.
 */
public enum BasemapStyle {

  /**
   Arcgis imagery: high-resolution and periodically updated worldwide satellite and aerial imagery.
   */
  ARCGIS_IMAGERY,

  /**
   Arcgis imagery standard: base imagery tile with full set of administrative boundaries, cities, parks,
   and other labels.
   */
  ARCGIS_IMAGERY_STANDARD,

  /**
   Arcgis imagery labels: base imagery tile with many labels to identify cities, parks, water features, etc.
   */
  ARCGIS_IMAGERY_LABELS,

  /**
   Arcgis light gray: gray basemap for visualization or highlight operational layers.
   */
  ARCGIS_LIGHT_GRAY,

  /**
   Arcgis light gray base: base map tile with detailed borders, water features, and administrative labels.
   */
  ARCGIS_LIGHT_GRAY_BASE,

  /**
   Arcgis light gray labels: base map tile with label symbols to identify places.
   */
  ARCGIS_LIGHT_GRAY_LABELS,

  /**
   Arcgis dark gray: gray basemap for visualizing or overlays.
   */
  ARCGIS_DARK_GRAY,

  /**
   Arcgis dark gray base: base map tile with detailed borders, water features, and administrative labels.
   */
  ARCGIS_DARK_GRAY_BASE,

  /**
   Arcgis dark gray labels: base map tile with label symbols to identify places.
   */
  ARCGIS_DARK_GRAY_LABELS,

  /**
   Arcgis navigation: default basemap designed to support web mapping applications.
   */
  ARCGIS_NAVIGATION,

  /**
   Arcgis navigation night: the same as ARCGIS_NAVIGATION but with a darker color scheme for turn-by-turn navigation.
   */
  ARCGIS_NAVIGATION_NIGHT,

  /**
   Arcgis streets: visually rich basemap for web maps and apps.
   */
  ARCGIS_STREETS,

  /**
   Arcgis streets night: visually darker color scheme for turn-by-turn navigation.
   */
  ARCGIS_STREETS_NIGHT,

  /**
   Arcgis streets relief: streets content blended with a terrain base map.
   */
  ARCGIS_STREETS_RELIEF,

  /**
   Arcgis topographic: visualization map which shows elevation using a hypsometric tint and hillshade.
   */
  ARCGIS_TOPOGRAPHIC,

  /**
   Arcgis oceans: base map and reference overlay with bathymetry, undersea features, light labels,
   boundaries, and place names for oceanographic use cases.
   */
  ARCGIS_OCEANS,

  /**
   Arcgis oceans base: base map which shows water depths and other features.
   */
  ARCGIS_OCEANS_BASE,

  /**
   Arcgis oceans labels: label map which labels water depths and other features.
   */
  ARCGIS_OCEANS_LABELS,

  /**
   Arcgis terrain: publication map which features shaded relief with labels for use in publication.
   */
  ARCGIS_TERRAIN,

  /**
   Arcgis terrain base: base terrain map without labels.
   */
  ARCGIS_TERRAIN_BASE,

  /**
   Arcgis terrain detail: terrain reference overlay of land cover, streams, roads, buildings, and masks.
   */
  ARCGIS_TERRAIN_DETAIL,

  /**
   Arcgis community: maximum detail for omniscale visualization for data-rich content and interactive mapping.
   */
  ARCGIS_COMMUNITY,

  /**
   Arcgis charted territory: aeronautical chart based on the military Pilotage Chart series.
   */
  ARCGIS_CHARTED_TERRITORY,

  /**
   Arcgis colored pencil: colored pencil cartography including relief shading,
   soils, roads, waterbodies, buildings, and typography.
   */
  ARCGIS_COLORED_PENCIL,

  /**
   Arcgis nova: map with watercolor inspired blending of land cover, hillshade, cities, terrain, and typography.
   */
  ARCGIS_NOVA,

  /**
   Arcgis modern antique: map surface features aged look and feel with textured pattern and graphics overlays.
   */
  ARCGIS_MODERN_ANTIQUE,

  /**
   Arcgis midcentury: medium detail map with types common to travel maps of the 60s.
   */
  ARCGIS_MIDCENTURY,

  /**
   Arcgis newspaper: map with a newspaper-inspired pattern and typography.
   */
  ARCGIS_NEWSPAPER,

  /**
   Arcgis hillshade light: a global base map combining multiple shaded relief images to create a continuously updated
   worldwide map at select scales.
   */
  ARCGIS_HILLSHADE_LIGHT,

  /**
   Arcgis hillshade dark: a global base map combining multiple shaded relief images to create a continuously updated
   worldwide map at select scales. This map is optimized for use in applications with dark backgrounds.
   */
  ARCGIS_HILLSHADE_DARK,

  /**
   Arcgis streets relief base: single layer of relief shading, also available as part of ARCGIS_STREETS_RELIEF.
   */
  ARCGIS_STREETS_RELIEF_BASE,

  /**
   Arcgis topographic base: visualization of classic visual terrain characteristics, elevation bands with hypsometric
   tints, hillshades with shadows, and natural features with typical label names.
   */
  ARCGIS_TOPOGRAPHIC_BASE,

  /**
   Arcgis charted territory base: aeronautical chart using World Aeronautical Chart symbology.
   */
  ARCGIS_CHARTED_TERRITORY_BASE,

  /**
   Arcgis modern antique base: map features aged look and feel with textured pattern and graphics overlays.
   */
  ARCGIS_MODERN_ANTIQUE_BASE,

  /**
   Arcgis human geography: map with light background and user-friendly labels for use as a backdrop for displaying
   custom maps and other operational layers.
   */
  ARCGIS_HUMAN_GEOGRAPHY,

  /**
   Arcgis human geography base: human geography base map, without labels.
   */
  ARCGIS_HUMAN_GEOGRAPHY_BASE,

  /**
   Arcgis human geography detail: human geography detailed overlay map, view without labels
   (also, see ARCGIS_HUMAN_GEOGRAPHY).
   */
  ARCGIS_HUMAN_GEOGRAPHY_DETAIL,

  /**
   Arcgis human geography labels: human geography map of labels, in English (also, see ARCGIS_HUMAN_GEOGRAPHY).
   */
  ARCGIS_HUMAN_GEOGRAPHY_LABELS,

  /**
   Arcgis human geography dark: human geography map with dark and less saturated background.
   */
  ARCGIS_HUMAN_GEOGRAPHY_DARK,

  /**
   Arcgis human geography dark base: human geography dark base map, without labels.
   */
  ARCGIS_HUMAN_GEOGRAPHY_DARK_BASE,

  /**
   Arcgis human geography dark detail: human geography dark detailed overlay map,
   view without labels (also, see ARCGIS_HUMAN_GEOGRAPHY_DARK).
   */
  ARCGIS_HUMAN_GEOGRAPHY_DARK_DETAIL,

  /**
   Arcgis human geography dark labels: human geography map of dark toned labels,
   in English (also, see ARCGIS_HUMAN_GEOGRAPHY_DARK).
   */
  ARCGIS_HUMAN_GEOGRAPHY_DARK_LABELS,

  /**
   Arcgis outdoor: the topographic base, plus ski trails, hiking trails, trail maintenance, and more
   that are focused on outdoor recreation.
   */
  ARCGIS_OUTDOOR,

  /**
   Default OpenStreetMap layer (Mapnik) from OpenStreetMap.org.
   Mapnik is the maintained and default tile layer.
   */
  OSM_STANDARD,

  /**
   OSM standard relief. Topography relief (shaded relief) representation.
   */
  OSM_STANDARD_RELIEF,

  /**
   OSM standard relief base. Base tiles for the OSM_STANDARD_RELIEF layer.
   */
  OSM_STANDARD_RELIEF_BASE,

  /**
   OpenStreetMap Mapnik combined with hillshades from local data and terrain data from SRTM3 and GMTED2010.
   */
  OSM_STREETS,

  /**
   Mapnik Style with Stamen Design's classic terrain style.
   */
  OSM_STREETS_RELIEF,

  /**
   CartoCDN styled OpenStreetMap layer.
   */
  OSM_LIGHT_GRAY,

  /**
   CartoCDN styled OpenStreetMap base layer. Base tiles for the OSM_LIGHT_GRAY layer.
   */
  OSM_LIGHT_GRAY_BASE,

  /**
   CartoCDN styled OpenStreetMap label layer. Roads, labels, and POIs for use with the OSM_LIGHT_GRAY layer.
   */
  OSM_LIGHT_GRAY_LABELS,

  /**
   CartoCDN Dark Matter styled OpenStreetMap layer.
   */
  OSM_DARK_GRAY,

  /**
   CartoCDN dark Matter styled OpenStreetMap base layer. Base tiles for the OSM_DARK_GRAY layer.
   */
  OSM_DARK_GRAY_BASE,

  /**
   CartoCDN dark Matter styled OpenStreetMap label layer. Roads, labels, and POIs for use with OSM_DARK_GRAY layer.
   */
  OSM_DARK_GRAY_LABELS,

  /**
   OSM streets relief base. Base tiles for the OSM_STREETS_RELIEF layer.
   */
  OSM_STREETS_RELIEF_BASE,

  /**
   Stamen Design's Toner Blueprint style with only labels turned off which has the property of colorizing green
   areas green and blue areas (oceans) blue.
   */
  OSM_BLUEPRINT,

  /**
   Stamen Design's Toner Hybrid style, with transparent roads and labels for use overlaying on an imagery base map.
   */
  OSM_HYBRID,

  /**
   Stamen Design's Toner Hybrid Detail style, with transparent roads without labels for use overlaying on
   an imagery base map.
   */
  OSM_HYBRID_DETAIL,

  /**
   Default OpenStreetMap raster providing more detail and configured for use in navigation apps with raster rendering.
   This renders with raster for better native rendered features (for example, road signs) and provides additional
   zoom experience enhancements.
   */
  OSM_NAVIGATION,

  /**
   Separate vector layers providing a basemap viewscale-dependent visibility.
   */
  OSM_NAVIGATION_DARK
}
