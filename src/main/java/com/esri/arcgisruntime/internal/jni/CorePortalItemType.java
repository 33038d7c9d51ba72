package com.esri.arcgisruntime.internal.jni;

/** <p>Portal Item Types.</p> */
public enum CorePortalItemType {
    /** <p>Invalid item type</p> */
    UNKNOWN(-1),
    /** <p>ArcGIS Pro add-in (.esriaddinx).</p> */
    ARCGISPROADDIN(0),
    /** <p>ArcPad data package (.zip).</p> */
    ARCPADPACKAGE(1),
    /** <p>AutoCAD drawing (.dwg) file.</p> */
    CADDRAWING(2),
    /** <p>Comma Separated Value files (.csv)</p> */
    CSV(3),
    /** <p>CityEngine Web Scene item</p> */
    CITYENGINEWEBSCENE(4),
    /** <p>Files appended to a content item (for example: an image, or text document) for attaching additional source code, help documents, or other details.</p> */
    CODEATTACHMENT(5),
    /** <p>Built or packaged component that simplifies the reuse and sharing of code with other developers.</p> */
    CODESAMPLE(6),
    /** <p>A set of color swatches</p> */
    COLORSET(7),
    /** <p>A toolbar, toolbox, or macro created for ArcGIS Desktop.</p> */
    DESKTOPADDIN(8),
    /** <p>A software application installed on the desktop computer.</p> */
    DESKTOPAPPLICATION(9),
    /** <p>Template file for a desktop application template.</p> */
    DESKTOPAPPLICATIONTEMPLATE(10),
    /** <p>Defines custom styles for ArcGIS Desktop.</p> */
    DESKTOPSTYLE(11),
    /** <p>Links to documents and files.</p> */
    DOCUMENTLINK(12),
    /** <p>A toolbar or toolbox created for ArcGIS Explorer.</p> */
    EXPLORERADDIN(13),
    /** <p>A layer document created in ArcGIS Explorer Desktop.</p> */
    EXPLORERLAYER(14),
    /** <p>A map document created in ArcGIS Explorer Desktop.</p> */
    EXPLORERMAP(15),
    /** <p>A set of features that are located at different geographic locations and do not fall into a layer simple enough to be represented by a single geometry type.</p> */
    FEATURECOLLECTION(16),
    /** <p>Template for feature collections.</p> */
    FEATURECOLLECTIONTEMPLATE(17),
    /** <p>Feature Service (/FeatureServer) that serves features</p> */
    FEATURESERVICE(18),
    /** <p>File system–based container used to store and manage spatial and nonspatial data.</p> */
    FILEGEODATABASE(19),
    /** <p>An XML representation of an ArcGIS webform and its related artifacts.</p> */
    FORM(20),
    /** <p>A Geocoding(/GeocodeServer) service instance</p> */
    GEOCODINGSERVICE(21),
    /** <p>Geodata service.</p> */
    GEODATASERVICE(22),
    /** <p>Geometry service.</p> */
    GEOMETRYSERVICE(23),
    /** <p>Geoprocessing package (.gpk).</p> */
    GEOPROCESSINGPACKAGE(24),
    /** <p>Geoprocessing package for ArcGIS Pro.</p> */
    GEOPROCESSINGPACKAGEPROVERSION(25),
    /** <p>Geoprocessing sample.</p> */
    GEOPROCESSINGSAMPLE(26),
    /** <p>Geoprocessing(/GPServer) service instance</p> */
    GEOPROCESSINGSERVICE(27),
    /** <p>A document that reflects the map document and includes the information needed to display the globe.</p> */
    GLOBEDOCUMENT(28),
    /** <p>Globe service</p> */
    GLOBESERVICE(29),
    /** <p>Image content item</p> */
    IMAGE(30),
    /** <p>A collection of images organized as a Feature Collection</p> */
    IMAGECOLLECTION(31),
    /** <p>Image Service (/ImageServer) that serves images</p> */
    IMAGESERVICE(32),
    /** <p>Insights model.</p> */
    INSIGHTSMODEL(33),
    /** <p>Insights page.</p> */
    INSIGHTSPAGE(34),
    /** <p>Insights workbook.</p> */
    INSIGHTSWORKBOOK(35),
    /** <p>An Apple iWorks Keynote slide file document.</p> */
    IWORKKEYNOTE(36),
    /** <p>An Apple iWorks Numbers spreadsheet document.</p> */
    IWORKNUMBERS(37),
    /** <p>An Apple iWorks Pages word processor document.</p> */
    IWORKPAGES(38),
    /** <p>KML content item (.kml)</p> */
    KML(39),
    /** <p>Collection of KML item (.kmz)</p> */
    KMLCOLLECTION(40),
    /** <p>A layer defines the visual appearance and data source of a set of features.</p> */
    LAYER(41),
    /** <p>Layer Package (.lpk)</p> */
    LAYERPACKAGE(42),
    /** <p>Printed map layout format file (.pagx).</p> */
    LAYOUT(43),
    /** <p>A locator package for ArcGIS Desktop.</p> */
    LOCATORPACKAGE(44),
    /** <p>A map document (.mxd) created in ArcGIS Desktop.</p> */
    MAPDOCUMENT(45),
    /** <p>Map package.</p> */
    MAPPACKAGE(46),
    /** <p>A set of map layers that are accessible within a web browser.</p> */
    MAPSERVICE(47),
    /** <p>Template file for creating a map.</p> */
    MAPTEMPLATE(48),
    /** <p>Microsoft Excel content item (.xls).</p> */
    MICROSOFTEXCEL(49),
    /** <p>Microsoft PowerPoint content item (.ppt)</p> */
    MICROSOFTPOWERPOINT(50),
    /** <p>Microsoft Word content item (.doc)</p> */
    MICROSOFTWORD(51),
    /** <p>A mobile application</p> */
    MOBILEAPPLICATION(52),
    /** <p>Mobile basemap package.</p> */
    MOBILEBASEMAPPACKAGE(53),
    /** <p>Mobile map package.</p> */
    MOBILEMAPPACKAGE(54),
    /** <p>A native application.</p> */
    NATIVEAPPLICATION(55),
    /** <p>Installer for a native application</p> */
    NATIVEAPPLICATIONINSTALLER(56),
    /** <p>Template file for a native application template.</p> */
    NATIVEAPPLICATIONTEMPLATE(57),
    /** <p>Multidimensional spatial data format (.nc)</p> */
    NETCDF(58),
    /** <p>A Network Analysis service.</p> */
    NETWORKANALYSISSERVICE(59),
    /** <p>Operation view.</p> */
    OPERATIONVIEW(60),
    /** <p>Add-in for Operations Dashboard.</p> */
    OPERATIONSDASHBOARDADDIN(61),
    /** <p>Extension for Operations Dashboard.</p> */
    OPERATIONSDASHBOARDEXTENSION(62),
    /** <p>An Adobe Acrobat PDF content item (.pdf)</p> */
    PDF(63),
    /** <p>A project package (.ppkx) for ArcGIS Pro.</p> */
    PROJECTPACKAGE(64),
    /** <p>Project template (.aptx).</p> */
    PROJECTTEMPLATE(65),
    /** <p>An ArcGIS Pro map.</p> */
    PROMAP(66),
    /** <p>A published map.</p> */
    PUBLISHEDMAP(67),
    /** <p>Raster function template.</p> */
    RASTERFUNCTIONTEMPLATE(68),
    /** <p>A relational database connection (*.odc, *.sde) for ArcGIS Desktop.</p> */
    RELATIONALDATABASECONNECTION(69),
    /** <p>Report template.</p> */
    REPORTTEMPLATE(70),
    /** <p>Rule package.</p> */
    RULEPACKAGE(71),
    /** <p>Scene document.</p> */
    SCENEDOCUMENT(72),
    /** <p>Scene package.</p> */
    SCENEPACKAGE(73),
    /** <p>Scene Service (/SceneServer) that serves features to scene viewers</p> */
    SCENESERVICE(74),
    /** <p>A service definition (.sd)</p> */
    SERVICEDEFINITION(75),
    /** <p>A shapefile (.shp) collection as a single compressed file (.zip)</p> */
    SHAPEFILE(76),
    /** <p>Statistical data collection.</p> */
    STATISTICALDATACOLLECTION(77),
    /** <p>Symbol set.</p> */
    SYMBOLSET(78),
    /** <p>Task file.</p> */
    TASKFILE(79),
    /** <p>Tile package.</p> */
    TILEPACKAGE(80),
    /** <p>Vector Tile Package (.vtpk)</p> */
    VECTORTILEPACKAGE(81),
    /** <p>Vector tile service.</p> */
    VECTORTILESERVICE(82),
    /** <p>A Visio content item (.vsd, .vsdx)</p> */
    VISIODOCUMENT(83),
    /** <p>VR 360 experience.</p> */
    VR360EXPERIENCE(84),
    /** <p>An OGC Web Feature Service (WFS) feature collection service.</p> */
    WFS(85),
    /** <p>An OGC Web Map Service (WMS), which supports a set of HTTP interfaces for requesting and rendering geo-registered map images from a server.</p> */
    WMS(86),
    /** <p>OGC Web Map Tile Service (WMTS), which supports a set of HTTP interfaces for requesting and rendering geo-registered map tiles from a server.</p> */
    WMTS(87),
    /** <p>Web Map</p> */
    WEBMAP(88),
    /** <p>Web mapping application</p> */
    WEBMAPPINGAPPLICATION(89),
    /** <p>Web scene</p> */
    WEBSCENE(90),
    /** <p>A Windows Mobile installation package</p> */
    WINDOWSMOBILEPACKAGE(91),
    /** <p>Workflow Manager package.</p> */
    WORKFLOWMANAGERPACKAGE(92),
    /** <p>Workflow Manager service.</p> */
    WORKFLOWMANAGERSERVICE(93),
    /** <p>Workforce project.</p> */
    WORKFORCEPROJECT(94),
    /** <p>SQLite geodatabase.</p> */
    SQLITEGEODATABASE(95),
    /** <p>Map area.</p> */
    MAPAREA(96),
    /** <p>ArcGIS Hub Initiative</p> */
    HUBINITIATIVE(97),
    /** <p>ArcGIS Hub Site Application</p> */
    HUBSITEAPPLICATION(98),
    /** <p>ArcGIS Hub Page</p> */
    HUBPAGE(99),
    /** <p>Web AppBuilder Extension</p> */
    APPBUILDEREXTENSION(100),
    /** <p>Web AppBuilder widget package</p> */
    APPBUILDERWIDGETPACKAGE(101),
    /** <p>Dashboard item</p> */
    DASHBOARD(102),
    /** <p>ArcGIS Pro Configuration</p> */
    ARCGISPROCONFIGURATION(103),
    /** <p>Content Category Set</p> */
    CONTENTCATEGORYSET(104),
    /** <p>Insights theme.</p> */
    INSIGHTSTHEME(105),
    /** <p>Mobile scene package.</p> */
    MOBILESCENEPACKAGE(106),
    /** <p>Oriented Imagery Catalog</p> */
    ORIENTEDIMAGERYCATALOG(107),
    /** <p>Ortho mapping project.</p> */
    ORTHOMAPPINGPROJECT(108),
    /** <p>Ortho Mapping Templates</p> */
    ORTHOMAPPINGTEMPLATE(109),
    /** <p>Collection of related items that help solve a particular problem.</p> */
    SOLUTION(110),
    /** <p>Building scene layer.</p> */
    BUILDINGSCENELAYER(111),
    /** <p>Compact tile package.</p> */
    COMPACTTILEPACKAGE(112),
    /** <p>Data Store</p> */
    DATASTORE(113),
    /** <p>Deep learning package (.dlpk).</p> */
    DEEPLEARNINGPACKAGE(114),
    /** <p>Excalibur imagery project.</p> */
    EXCALIBURIMAGERYPROJECT(115),
    /** <p>A SQLite-based OGC GeoPackage.</p> */
    GEOPACKAGE(116),
    /** <p>Mission item.</p> */
    MISSION(117),
    /** <p>ArcGIS Hub Site Application.</p> */
    SITEAPPLICATION(118),
    /** <p>ArcGIS Hub Site Page.</p> */
    SITEPAGE(119),
    /** <p>A big data analytic.</p> */
    BIGDATAANALYTIC(120),
    /** <p>A feed.</p> */
    FEED(121),
    /** <p>Real-time analytic.</p> */
    REALTIMEANALYTIC(122),
    /** <p>ArcGIS Pro Report.</p> */
    PROREPORT(123),
    /** <p>QuickCapture Project.</p> */
    QUICKCAPTUREPROJECT(124),
    /** <p>Survey123 for ArcGIS Add-In.</p> */
    SURVEY123ADDIN(125),
    /** <p>Urban Model.</p> */
    URBANMODEL(126),
    /** <p>ArcGIS Experience Builder.</p> */
    WEBEXPERIENCE(127),
    /** <p>ArcGIS Experience Builder Templates.</p> */
    WEBEXPERIENCETEMPLATE(128),
    /** <p>Story map.</p> */
    STORYMAP(129),
    /** <p>Workflow.</p> */
    WORKFLOW(130),
    /** <p>Insights script.</p> */
    INSIGHTSSCRIPT(131),
    /** <p>Kernel Gateway Connection.</p> */
    KERNELGATEWAYCONNECTION(132),
    /** <p>Knowledge graph.</p> */
    KNOWLEDGEGRAPH(133),
    /** <p>Link chart.</p> */
    LINKCHART(134),
    /** <p>Style Item.</p> */
    STYLE(135),
    /** <p>Administrative report.</p> */
    ADMINISTRATIVEREPORT(136),
    /** <p>Export package.</p> */
    EXPORTPACKAGE(137),
    /** <p>A GeoJSON file.</p> */
    GEOJSON(138),
    /** <p>A GML file.</p> */
    GML(139),
    /** <p>ArcGIS Hub event.</p> */
    HUBEVENT(140),
    /** <p>ArcGIS Hub Initiative Template.</p> */
    HUBINITIATIVETEMPLATE(141),
    /** <p>ArcGIS StoryMap Theme item.</p> */
    STORYMAPTHEME(142),
    /** <p>Web AppBuilder widget item.</p> */
    WEBAPPBUILDERWIDGET(143),
    /**
     * This constant has no description, but its code 144 still takes part in the lookup. Codes run
     * from -1 to 147 with no gaps, so a new constant needs a code that is not already used.
     */
    EARTHCONFIGURATION(144),
    /** <p>An OGC API Features service.</p> */
    OGCFEATURESERVER(145),
    /** <p>An OGC API 3D Tiles service.</p> */
    OGC3DTILESSERVICE(146),
    /** <p>A stream service.</p> */
    STREAMSERVICE(147);

    /**
     * Returns the CorePortalItemType with the matching value.
     *
     * @param value the value
     * @return the CorePortalItemType
     */
    public static CorePortalItemType fromValue(int value) {
        // Scans the constants in declaration order and stops at the first match. If two constants
        // ever shared a code, the later one could never be returned. An unmatched code throws
        // instead of falling back to UNKNOWN. For example, fromValue(-1) gives UNKNOWN and
        // fromValue(148) throws.
        CorePortalItemType result = null;
        // values() returns a fresh array copy on each call, so every lookup allocates and walks up
        // to 149 entries.
        for (CorePortalItemType enumeration : CorePortalItemType.values()) {
            if (value == enumeration.mValue) {
                result = enumeration;
                break;
            }
        }
        // Reached only when no constant carries the code, including codes that are in range but
        // unassigned.
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CorePortalItemType.values()");
        }
        return result;
    }

    /**
     * Returns the value.
     *
     * @return the value
     */
    public int getValue() {
        // This is the same code that fromValue accepts, so fromValue(t.getValue()) returns t for
        // every constant.
        return mValue;
    }

    private final int mValue;

    private CorePortalItemType(int value) {
        mValue = value;
    }
}
