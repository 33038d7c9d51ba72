/**
 * Declares the module that holds the public mapping API: the platform and library modules it
 * reads, the packages other modules may compile against, and the packages opened for reflection.
 * Internal packages never appear in the export list, so code outside this module cannot reference
 * them at compile time, yet several are opened to Gson so it can reach their fields reflectively.
 */
module com.esri.arcgisruntime {
    // Transitive, so any module that reads this one also reads these JavaFX modules without
    // declaring them; the runtime environment class calls javafx.application.Platform to decide
    // which thread runs Arcade console listeners.
    requires transitive javafx.base;
    requires transitive javafx.graphics;
    requires transitive javafx.controls;
    // Not transitive, so a consuming module that uses media, FXML or web classes directly must
    // require them itself.
    requires javafx.media;
    requires javafx.fxml;
    requires javafx.web;
    requires java.logging;

    requires java.net.http;
    requires com.google.gson;
    requires org.apache.httpcomponents.client5.httpclient5;
    requires org.apache.httpcomponents.client5.httpclient5.cache;
    requires org.apache.httpcomponents.core5.httpcore5;
    requires org.apache.commons.codec;

    exports com.esri.arcgisruntime;
    exports com.esri.arcgisruntime.arcade;
    exports com.esri.arcgisruntime.arcgisservices;
    exports com.esri.arcgisruntime.concurrent;
    exports com.esri.arcgisruntime.data;
    exports com.esri.arcgisruntime.geoanalysis;
    exports com.esri.arcgisruntime.geometry;
    exports com.esri.arcgisruntime.geotriggers;
    exports com.esri.arcgisruntime.hydrography;
    exports com.esri.arcgisruntime.io;
    exports com.esri.arcgisruntime.layers;
    exports com.esri.arcgisruntime.loadable;
    exports com.esri.arcgisruntime.localserver;
    exports com.esri.arcgisruntime.location;
    exports com.esri.arcgisruntime.mapping;
    exports com.esri.arcgisruntime.mapping.view;
    exports com.esri.arcgisruntime.mapping.view.geometryeditor;
    exports com.esri.arcgisruntime.mapping.floor;
    exports com.esri.arcgisruntime.mapping.labeling;
    exports com.esri.arcgisruntime.mapping.popup;

    exports com.esri.arcgisruntime.mapping.reduction;
    exports com.esri.arcgisruntime.ogc.kml;
    exports com.esri.arcgisruntime.ogc.wfs;
    exports com.esri.arcgisruntime.ogc.wms;
    exports com.esri.arcgisruntime.ogc.wmts;
    exports com.esri.arcgisruntime.portal;
    exports com.esri.arcgisruntime.raster;
    exports com.esri.arcgisruntime.realtime;
    exports com.esri.arcgisruntime.security;
    exports com.esri.arcgisruntime.symbology;
    exports com.esri.arcgisruntime.tasks;
    exports com.esri.arcgisruntime.tasks.geodatabase;
    exports com.esri.arcgisruntime.tasks.offlinemap;
    exports com.esri.arcgisruntime.tasks.geocode;
    exports com.esri.arcgisruntime.tasks.geoprocessing;
    exports com.esri.arcgisruntime.tasks.networkanalysis;
    exports com.esri.arcgisruntime.tasks.tilecache;
    exports com.esri.arcgisruntime.tasks.utilitynetworks;
    exports com.esri.arcgisruntime.tasks.vectortilecache;
    exports com.esri.arcgisruntime.util;
    exports com.esri.arcgisruntime.utilitynetworks;

    // reflective access for Gson and FXML
    opens com.esri.arcgisruntime.portal to com.google.gson;
    // Opening without exporting grants reflective access at run time only, so Gson can reach these
    // internal types while they stay hidden from compile-time use.
    opens com.esri.arcgisruntime.internal.portal to com.google.gson;
    opens com.esri.arcgisruntime.security to com.google.gson;
    // This is the only package opened to two modules, because FXML also works through reflection
    // and is listed beside Gson.
    opens com.esri.arcgisruntime.internal.security to com.google.gson, javafx.fxml;
    opens com.esri.arcgisruntime.internal.io to com.google.gson;
    opens com.esri.arcgisruntime.internal.io.handler.request.portal to com.google.gson;
    opens com.esri.arcgisruntime.localserver to com.google.gson;
}
