/*
 * Engine stand-in: the dispatcher. Every generated native of libruntimecore_java.so calls one of
 * the typed entry points below (callJ, callI, ...) with the native's id and its boxed arguments.
 * Objects are Obj records reached through handles: they keep what is set on them, containers hold
 * their items, loadables load, callbacks are registered and fired, tasks complete. Map and scene
 * views convert between screen and map by a plain linear mapping of their size (from resize) onto
 * their viewpoint (the last one set, else the map's initial one, else the whole world), and export
 * blank images of their size; symbol swatches are blank images of the requested size (else of the
 * symbol's own); a licence's expiry is a date-time; an object made from JSON (a portal item found by
 * a search, say) takes the JSON object's top-level fields as properties, and a portal item with an id
 * loads by asking its Java side for its JSON. It computes no geography, draws nothing, and no
 * licence key is valid here. It sits on the class path, outside the product's module; natives.txt
 * (written by Generate.java) describes the natives.
 */
package runtimecore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Dispatcher {

  private Dispatcher() {
  }

  /** Calls {@code target.name(args)} through JNI; implemented in runtime.c. */
  static native Object invoke(Object target, String name, String signature, Object[] args);

  // ---------------------------------------------------------------- metadata from natives.txt

  private static final List<String> CLS = new ArrayList<>();
  private static final List<String> NAME = new ArrayList<>();
  private static final List<String> RET = new ArrayList<>();
  private static final List<String[]> TYPES = new ArrayList<>();
  private static final List<String[]> PARAMS = new ArrayList<>();
  private static final List<String> HINT = new ArrayList<>();
  private static final Map<String, Integer> IDS = new HashMap<>();
  /** Enum name to its constants (name to value), in declaration order. */
  private static final Map<String, LinkedHashMap<String, Integer>> ENUMS = new HashMap<>();
  /** Class name to "class" or "interface". */
  private static final Map<String, String> KINDS = new HashMap<>();
  /** Class name to its callback methods (name to JNI signature). */
  private static final Map<String, Map<String, String>> ONS = new HashMap<>();

  static {
    try (BufferedReader r = new BufferedReader(new InputStreamReader(
        Objects.requireNonNull(Dispatcher.class.getResourceAsStream("natives.txt"), "natives.txt"),
        StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        String[] f = line.split("\t", -1);
        switch (f[0]) {
          case "N" -> {
            IDS.put(f[1] + "." + f[2], CLS.size());
            CLS.add(f[1]);
            NAME.add(f[2]);
            RET.add(f[3]);
            TYPES.add(f[4].isEmpty() ? new String[0] : f[4].split(","));
            PARAMS.add(f[5].isEmpty() ? new String[0] : f[5].split(","));
            HINT.add(f[6].isEmpty() ? null : f[6]);
          }
          case "E" -> {
            LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
            for (String c : f[2].isEmpty() ? new String[0] : f[2].split(",")) {
              int eq = c.indexOf('=');
              values.put(c.substring(0, eq), Integer.valueOf(c.substring(eq + 1)));
            }
            ENUMS.put(f[1], values);
            KINDS.put(f[1], "enum");
          }
          case "K" -> KINDS.put(f[1], f[2]);
          case "O" -> ONS.computeIfAbsent(f[1], k -> new HashMap<>()).put(f[2], f[3]);
          default -> {
          }
        }
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private static final boolean TRACE = System.getenv("RUNTIMECORE_TRACE") != null;
  private static final Set<Integer> SEEN = ConcurrentHashMap.newKeySet();

  // ---------------------------------------------------------------- objects and handles

  private static final AtomicLong NEXT_ID = new AtomicLong();
  private static final AtomicLong NEXT_HANDLE = new AtomicLong(0x4000_0000_0000_0000L);
  private static final AtomicLong NEXT_CALLBACK = new AtomicLong();
  private static final Map<Long, Obj> HANDLES = new ConcurrentHashMap<>();
  /** Per class, the object that holds what static setters and getters keep. */
  private static final Map<String, Obj> STATICS = new ConcurrentHashMap<>();

  /** Task, load and job events are fired here, one at a time. */
  private static final ExecutorService EVENTS = Executors.newSingleThreadExecutor(r -> {
    Thread t = new Thread(r, "runtimecore-events");
    t.setDaemon(true);
    return t;
  });

  /** One engine object. */
  static final class Obj {
    final long mId = NEXT_ID.incrementAndGet();
    final String mCls;
    final Map<String, Object> mProps = new ConcurrentHashMap<>();
    /** Vector, array and iterator items (elements); a custom dynamic entity data source's pending tasks. */
    final List<Obj> mList = new CopyOnWriteArrayList<>();
    /** Dictionary entries: key element, value element. */
    final List<Obj[]> mDict = new CopyOnWriteArrayList<>();
    final Map<Long, Callback> mCallbacks = new ConcurrentHashMap<>();
    /**
     * Element: type name (as in nativeFrom<T>) and value; element reference and task: an element; location data
     * source: its last start or stop task.
     */
    volatile String mType;
    volatile Object mValue;
    volatile int mPos;
    /** Task: not done yet, and what runs when it is done, before its completion callbacks. */
    volatile boolean mPending;
    volatile Runnable mThen;

    Obj(String cls) {
      mCls = cls;
    }
  }

  /** A registered callback: the target's on-method, its target held weakly (or strongly, for tasks). */
  static final class Callback {
    final String mEvent;
    final String mMethod;
    final String mSignature;
    final WeakReference<Object> mWeak;
    volatile Object mStrong;

    Callback(String event, String method, String signature, Object target, boolean strong) {
      mEvent = event;
      mMethod = method;
      mSignature = signature;
      mWeak = new WeakReference<>(target);
      mStrong = strong ? target : null;
    }
  }

  private static long handle(Obj o) {
    if (o == null) {
      return 0;
    }
    long h = NEXT_HANDLE.incrementAndGet();
    HANDLES.put(h, o);
    return h;
  }

  private static Obj obj(Object handle) {
    return handle instanceof Long ? HANDLES.get(handle) : null;
  }

  private static Obj statics(String cls) {
    return STATICS.computeIfAbsent(cls, Obj::new);
  }

  // ---------------------------------------------------------------- entry points

  public static long callJ(int id, Object[] a) {
    Object r = call(id, a);
    return r instanceof Obj o ? handle(o) : r instanceof Number n ? n.longValue() : 0L;
  }

  public static int callI(int id, Object[] a) {
    Object r = call(id, a);
    return r instanceof Number n ? n.intValue() : r instanceof Boolean b ? (b ? 1 : 0) : enumDefault(HINT.get(id));
  }

  public static boolean callZ(int id, Object[] a) {
    Object r = call(id, a);
    return r instanceof Boolean b ? b : r instanceof Number n && n.longValue() != 0;
  }

  public static double callD(int id, Object[] a) {
    Object r = call(id, a);
    return r instanceof Number n ? n.doubleValue() : NAME.get(id).equals("nativeGetM") ? Double.NaN : 0;
  }

  public static float callF(int id, Object[] a) {
    Object r = call(id, a);
    return r instanceof Number n ? n.floatValue() : 0;
  }

  public static short callS(int id, Object[] a) {
    Object r = call(id, a);
    return r instanceof Number n ? n.shortValue() : 0;
  }

  public static byte callB(int id, Object[] a) {
    Object r = call(id, a);
    return r instanceof Number n ? n.byteValue() : 0;
  }

  public static void callV(int id, Object[] a) {
    call(id, a);
  }

  public static Object callL(int id, Object[] a) {
    Object r = call(id, a);
    switch (RET.get(id)) {
      case "byte[]":
        return r instanceof String s ? s.getBytes(StandardCharsets.UTF_8) : r instanceof byte[] ? r : null;
      case "double[]":
        return r instanceof double[] ? r : null;
      default:
        return r instanceof Obj ? null : r;
    }
  }

  // ---------------------------------------------------------------- the rules

  private static final Pattern SET_CALLBACK = Pattern.compile("nativeSet(\\w+)Callback");
  private static final Pattern GETTER = Pattern.compile("native(?:Get|Is|Can|To)([A-Z]\\w*)");
  private static final Pattern FROM = Pattern.compile("nativeFrom([A-Z]\\w*)");
  private static final Set<String> CONTAINERS = Set.of("CoreVector", "CoreArray", "CoreArrayObservable",
      "CoreDictionary", "CoreIterator");
  /** Besides containers, what an object always has: a map or scene its basemap, a map view its location display. */
  private static final Set<String> ALWAYS = Set.of("CoreBasemap", "CoreLocationDisplay");

  private static Object call(int id, Object[] a) {
    String c = CLS.get(id);
    String m = NAME.get(id);
    String hint = HINT.get(id);
    if (TRACE && SEEN.add(id)) {
      System.err.println("runtimecore: " + c + "." + m);
    }
    String[] types = TYPES.get(id);
    Obj self = types.length > 0 && types[0].equals("long") ? obj(a[0]) : null;
    Obj holder = self != null ? self : statics(c);

    if (m.equals("nativeDestroy")) {
      if (a.length > 0 && a[0] != null) {
        HANDLES.remove(a[0]);
      }
      return null;
    }
    Matcher cb = SET_CALLBACK.matcher(m);
    if (cb.matches() && types.length > 0 && types[types.length - 1].equals("Object")) {
      return register(c, cb.group(1), holder, a[a.length - 1]);
    }
    if (m.startsWith("nativeDestroy") && m.endsWith("Callback")) {
      if (a.length > 0) {
        holder.mCallbacks.remove(a[a.length - 1]);
      }
      return null;
    }
    if (self != null && self.mCls.equals("CoreDynamicEntityDataSource")) {
      Object r = dataSource(m, self, a);
      if (r != PASS) {
        return r;
      }
    }
    if (self != null && m.equals("nativeGetResult") && c.endsWith("Job") && hint != null && creatable(hint)
        && Objects.equals(self.mProps.get("status"), enumValue("CoreJobStatus", "SUCCEEDED"))) {
      // A job that succeeded has a result, made on first use and kept.
      return self.mProps.computeIfAbsent("result", k -> new Obj(hint));
    }
    switch (m) {
      case "nativeGetInstanceId":
        return self != null ? self.mId : 0L;
      case "nativeGetObjectType":
        return objectType(hint, self);
      case "nativeEquals":
        return self != null && equal(self, obj(a[1]), 0);
      case "nativeHash", "nativeGetHash":
        return self != null ? (long) hash(self, 0) : 0L;
      case "nativeLoad", "nativeRetryLoad":
        load(self);
        return null;
      case "nativeCancelLoad":
        return null;
      case "nativeClone":
        if (self == null) {
          return null;
        }
        Obj clone = new Obj(self.mCls);
        clone.mType = self.mType;
        clone.mValue = self.mValue;
        clone.mProps.putAll(self.mProps);
        clone.mList.addAll(self.mList);
        clone.mDict.addAll(self.mDict);
        return clone;
      case "nativeIterator":
        Obj it = new Obj("CoreIterator");
        if (self != null) {
          it.mList.addAll(self.mList);
        }
        return it;
      case "nativeGetExpiry":
        // A licence's expiry (only licences have one), which the Java side reads without a check: a date-time that
        // holds no time unless one is set.
        return holder.mProps.computeIfAbsent("expiry", k -> new Obj("CoreDateTime"));
      default:
    }
    switch (c) {
      case "CoreVector", "CoreArray", "CoreArrayBuilder", "CoreArrayObservable" -> {
        if (self != null && !m.startsWith("nativeCreate")) {
          return list(m, self, a);
        }
      }
      case "CoreDictionary" -> {
        if (self != null && !m.equals("nativeCreate")) {
          return dictionary(m, self, a, hint);
        }
      }
      case "CoreIterator" -> {
        return iterator(m, self);
      }
      case "CoreElement" -> {
        return element(id, m, self, a);
      }
      case "CoreElementReference" -> {
        if (self != null && m.equals("nativeGetValue")) {
          return self.mValue;
        }
        if (self != null && m.equals("nativeSetValue")) {
          self.mValue = copy(obj(a[1]));
          return null;
        }
      }
      case "CoreTask" -> {
        return task(m, self);
      }
      case "CoreJob" -> {
        if (m.equals("nativeStart")) {
          job(self);
          return self != null;
        }
      }
      case "CoreRequest" -> {
        if (self != null && m.startsWith("nativeHandleResponse") && self.mValue instanceof Obj item) {
          answered(item, a[1] instanceof byte[] b ? new String(b, StandardCharsets.UTF_8) : null,
              a[m.endsWith("WithResponse") ? a.length - 2 : a.length - 1]);
          return null;
        }
      }
      case "CoreArcGISRuntimeEnvironment" -> {
        if (m.startsWith("nativeSetLicense")) {
          // No key is valid in the stand-in, and nothing here raises the licence level.
          Obj result = new Obj("CoreLicenseResult");
          result.mProps.put("licensestatus", enumValue("CoreLicenseStatus", "INVALID"));
          return result;
        }
      }
      case "CoreLicense" -> {
        if (m.equals("nativeGetLicenseLevel")) {
          return enumValue("CoreLicenseLevel", "DEVELOPER"); // the unlicensed level, always
        }
        if (m.equals("nativeGenerateLocalServerToken")) {
          return "licenseLevel=DEVELOPER"; // names the level above; no key raises it
        }
      }
      case "CoreURLUtils" -> {
        if (m.equals("nativeGetServerContext")) {
          return serverContext((String) a[0]);
        }
      }
      case "CoreLocationDataSource" -> {
        Object r = self != null ? locationSource(m, self, a) : PASS;
        if (r != PASS) {
          return r;
        }
      }
      case "CoreRGBColor" -> {
        if (self != null && m.equals("nativeGetRGBA")) {
          long rgba = 0; // the channels packed from the high byte down: alpha, blue, green, red
          for (String k : new String[] {"alpha", "blue", "green", "red"}) {
            rgba = rgba << 8 | ((Number) self.mProps.getOrDefault(k, 0)).longValue() & 0xff;
          }
          return rgba;
        }
      }
      case "CoreLayer" -> {
        if (self != null && m.equals("nativeSetIsVisible")) {
          if (!a[1].equals(self.mProps.put("visible", a[1]))) {
            fire(self, "VisibilityChanged", a[1]);
          }
          return null;
        }
      }
      case "CoreLocationDisplay" -> {
        if (self != null && (m.equals("nativeStart") || m.equals("nativeStop"))) {
          locationDisplay(m, self);
          return null;
        }
      }
      case "CoreGeoView", "CoreMapView", "CoreSceneView" -> {
        Object r = self != null ? view(m, self, a) : PASS;
        if (r != PASS) {
          return r;
        }
      }
      case "CoreSymbol" -> {
        if (m.equals("nativeCreateSwatchWithGeometryAsync") || m.equals("nativeCreateSwatchWithImageSizeAsync")) {
          return imageTask(Math.round((Float) a[1]), Math.round((Float) a[2]));
        }
        if (self != null && m.equals("nativeCreateSwatchAsync")) {
          // No size given: the symbol's width and height, else a square of its size, else of 20 pixels.
          double side = number(self, "size") > 0 ? number(self, "size") : 20;
          boolean sized = number(self, "width") > 0 && number(self, "height") > 0;
          return imageTask((int) Math.round(sized ? number(self, "width") : side),
              (int) Math.round(sized ? number(self, "height") : side));
        }
      }
      case "CoreSpatialReference" -> {
        if (m.equals("nativeWGS84") || m.equals("nativeWebMercator")) {
          return statics(c).mProps.computeIfAbsent(m, k -> {
            Obj sr = new Obj(c);
            sr.mProps.put("wkid", m.equals("nativeWGS84") ? 4326 : 3857);
            return sr;
          });
        }
      }
      default -> {
        Object r = SHAPES.matcher(c).matches() && self != null ? items(m, self, a)
            : GEOMETRIES.matcher(c).matches() ? geometry(c, m, hint, self, a) : PASS;
        if (r != PASS) {
          return r;
        }
      }
    }
    if ("CoreTask".equals(hint)) {
      return doneTask();
    }
    // A task's job (its Java wrapper makes a Core*Job of the result) is made like an object, without the task.
    boolean job = self != null && hint != null && hint.endsWith("Job") && creatable(hint) && !m.startsWith("nativeGet");
    if (m.startsWith("nativeCreate") || m.startsWith("nativeFromJSON") || job) {
      Obj o = new Obj(hint != null && creatable(hint) ? hint : c);
      String[] names = PARAMS.get(id);
      for (int i = job ? 1 : 0; i < a.length; i++) {
        put(o, key(names[i]), a[i], types[i]);
      }
      if (m.equals("nativeCreateWithJSON") || m.startsWith("nativeFromJSON")) {
        readJson(o, a[0]);
      }
      return o;
    }
    Matcher from = FROM.matcher(m);
    if (from.matches() && a.length == 1 && RET.get(id).equals("long")) {
      // nativeFrom<X>(v): an object keeping v as x, which nativeTo<X> reads.
      Obj o = new Obj(hint != null && creatable(hint) ? hint : c);
      put(o, key(from.group(1)), a[0], types[0]);
      return o;
    }
    if (m.startsWith("nativeSet")) {
      int first = self != null ? 1 : 0;
      if (self == null && a.length >= 2 && types[0].equals("long")) {
        return null; // a disposed or unknown object
      }
      if (a.length - first == 1) {
        put(holder, key(m.substring("nativeSet".length())), a[first], types[first]);
      } else {
        String[] names = PARAMS.get(id);
        for (int i = first; i < a.length; i++) {
          put(holder, key(names[i]), a[i], types[i]);
        }
      }
      return null;
    }
    Matcher g = GETTER.matcher(m);
    if (g.matches() && (self != null ? a.length == 1 : a.length == 0)) {
      String k = key(g.group(1));
      Object v = holder.mProps.get(k);
      if (v == null) {
        // Kept under a longer name (utility_trace_type, read as trace type): the one name that ends with it.
        List<String> longer = holder.mProps.keySet().stream().filter(n -> n.endsWith(k)).toList();
        v = longer.size() == 1 ? holder.mProps.get(longer.get(0)) : null;
      }
      if (v == null && hint != null && (CONTAINERS.contains(hint) || ALWAYS.contains(hint)
          || self == null && creatable(hint))) {
        // The caller can't do without it: create it on first use and keep it.
        v = holder.mProps.computeIfAbsent(k, x -> container(hint));
      }
      return v;
    }
    return null;
  }

  /** A new object of a class the Java side can't do without; containers take any value type. */
  private static Obj container(String cls) {
    Obj o = new Obj(cls);
    if (CONTAINERS.contains(cls)) {
      Integer variant = enumValue("CoreElementType", "VARIANT");
      o.mProps.put("valuetype", variant);
      o.mProps.put("keytype", variant);
    }
    return o;
  }

  /** Property key: drops a leading article (anImage), a trailing handle, a leading "is", underscores, and case. */
  static String key(String name) {
    String s = name.replaceFirst("^an?(?=[A-Z])", "");
    if (s.endsWith("_handle")) {
      s = s.substring(0, s.length() - 7);
    } else if (s.endsWith("Handle") && s.length() > 6) {
      s = s.substring(0, s.length() - 6);
    }
    if (s.matches("[Ii]s[A-Z_].*")) {
      s = s.substring(2);
    }
    return s.replace("_", "").toLowerCase(Locale.ROOT);
  }

  private static void put(Obj holder, String key, Object value, String type) {
    Object v = type.equals("long") ? Objects.requireNonNullElse(obj(value), value) : value;
    if (v == null) {
      holder.mProps.remove(key);
    } else {
      holder.mProps.put(key, v);
    }
  }

  /** Whether an object of this class can be made: a class whose type enum, if any, names it. */
  private static boolean creatable(String cls) {
    if (!"class".equals(KINDS.get(cls))) {
      return false;
    }
    Integer typeId = IDS.get(cls + ".nativeGetObjectType");
    if (typeId == null || cls.equals("CoreElement")) {
      return true;
    }
    Map<String, Integer> values = ENUMS.get(HINT.get(typeId));
    return values != null && values.containsKey(cls.substring(4).toUpperCase(Locale.ROOT));
  }

  // ---------------------------------------------------------------- enums and object types

  private static Integer enumValue(String en, String name) {
    Map<String, Integer> values = ENUMS.get(en);
    return values != null ? values.get(name) : null;
  }

  /** A valid constant for an int the Java side turns into an enum: the first that is not UNKNOWN. */
  private static int enumDefault(String en) {
    Map<String, Integer> values = ENUMS.get(en);
    if (values == null || values.isEmpty()) {
      return 0;
    }
    if (values.containsKey("NOTLOADED")) {
      return values.get("NOTLOADED");
    }
    return values.entrySet().stream().filter(e -> !e.getKey().equals("UNKNOWN")).findFirst()
        .orElse(values.entrySet().iterator().next()).getValue();
  }

  /** The constant of the caller's type enum named after the object's class, CoreFeatureLayer -> FEATURELAYER. */
  private static int objectType(String en, Obj self) {
    if (self == null) {
      return enumDefault(en);
    }
    if (self.mCls.equals("CoreElement")) {
      return elementType(self);
    }
    Integer v = enumValue(en, self.mCls.substring(4).toUpperCase(Locale.ROOT));
    return v != null ? v : enumDefault(en);
  }

  private static int elementType(Obj element) {
    Integer v = element.mType != null ? enumValue("CoreElementType", element.mType.toUpperCase(Locale.ROOT)) : null;
    return v != null ? v : Objects.requireNonNullElse(enumValue("CoreElementType", "NONE"), -1);
  }

  // ---------------------------------------------------------------- equality

  /** Same object, or same class and equal properties (one level deep; deeper, same object). */
  private static boolean equal(Object x, Object y, int depth) {
    if (x == y) {
      return true;
    }
    if (x instanceof Obj a && y instanceof Obj b) {
      if (depth >= 2 || !a.mCls.equals(b.mCls) || !a.mProps.keySet().equals(b.mProps.keySet())) {
        return false;
      }
      for (var e : a.mProps.entrySet()) {
        if (!equal(e.getValue(), b.mProps.get(e.getKey()), depth + 1)) {
          return false;
        }
      }
      if (a.mList.size() != b.mList.size() || a.mDict.size() != b.mDict.size()) {
        return false;
      }
      for (int i = 0; i < a.mList.size(); i++) {
        if (!sameElement(a.mList.get(i), b.mList.get(i))) {
          return false;
        }
      }
      for (Obj[] e : a.mDict) {
        if (b.mDict.stream().noneMatch(o -> sameElement(o[0], e[0]) && sameElement(o[1], e[1]))) {
          return false;
        }
      }
      return Objects.equals(a.mType, b.mType) && equal(a.mValue, b.mValue, depth + 1);
    }
    if (x instanceof byte[] a && y instanceof byte[] b) {
      return Arrays.equals(a, b);
    }
    return Objects.equals(x, y);
  }

  private static int hash(Object x, int depth) {
    if (x instanceof Obj o) {
      if (depth >= 2) {
        return System.identityHashCode(o);
      }
      int h = o.mCls.hashCode();
      for (var e : o.mProps.entrySet()) {
        h += e.getKey().hashCode() ^ hash(e.getValue(), depth + 1);
      }
      return (h * 31 + o.mList.size()) * 31 + Objects.hashCode(o.mType) + hash(o.mValue, depth + 1);
    }
    return x instanceof byte[] b ? Arrays.hashCode(b) : Objects.hashCode(x);
  }

  /** Elements in containers: same type and the same value (objects by identity). */
  private static boolean sameElement(Obj x, Obj y) {
    if (x == null || y == null) {
      return x == y;
    }
    if (!x.mCls.equals("CoreElement") || !y.mCls.equals("CoreElement")) {
      return x.mCls.equals(y.mCls) && equal(x, y, 1); // points and parts of a geometry: by value
    }
    Object a = x.mValue;
    Object b = y.mValue;
    return Objects.equals(x.mType, y.mType) && (a instanceof Obj || b instanceof Obj ? a == b : equal(a, b, 2));
  }

  // ---------------------------------------------------------------- callbacks

  private static long register(String cls, String event, Obj holder, Object target) {
    if (target == null) {
      return 0;
    }
    Map<String, String> ons = ONS.getOrDefault(cls, Map.of());
    String method = "on" + event;
    if (!ons.containsKey(method)) {
      // Take the longest on-method whose name starts the expected one.
      method = ons.keySet().stream().filter(("on" + event)::startsWith)
          .max((p, q) -> p.length() - q.length()).orElse(null);
      if (method == null) {
        return NEXT_CALLBACK.incrementAndGet();
      }
    }
    boolean isTask = holder.mCls.equals("CoreTask");
    Callback callback = new Callback(event, method, ons.get(method), target, isTask);
    long id = NEXT_CALLBACK.incrementAndGet();
    boolean done;
    synchronized (holder) {
      holder.mCallbacks.put(id, callback);
      done = isTask && !holder.mPending;
    }
    if (done) {
      // A done task's completion fires now, on the event thread; a pending one's when it completes.
      EVENTS.execute(() -> fireTask(callback));
    }
    return id;
  }

  private static void fireTask(Callback c) {
    try {
      fire(c, new Object[0]);
    } finally {
      c.mStrong = null;
    }
  }

  /** Calls every callback of the event on this thread. */
  private static void fire(Obj holder, String event, Object... args) {
    for (Callback c : holder.mCallbacks.values()) {
      if (c.mEvent.equals(event)) {
        fire(c, args);
      }
    }
  }

  private static void fire(Callback c, Object[] args) {
    Object target = c.mStrong != null ? c.mStrong : c.mWeak.get();
    if (target == null) {
      return;
    }
    Object[] boxed = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      char t = c.mSignature.charAt(1 + i);
      boxed[i] = args[i] instanceof Number n
          ? switch (t) {
            case 'J' -> (Object) n.longValue();
            case 'I' -> n.intValue();
            case 'D' -> n.doubleValue();
            case 'F' -> n.floatValue();
            case 'S' -> n.shortValue();
            case 'B' -> n.byteValue();
            case 'Z' -> n.intValue() != 0;
            default -> n;
          }
          : args[i];
    }
    invoke(target, c.mMethod, c.mSignature, boxed);
  }

  private static void fireLater(Obj holder, String event, Object... args) {
    for (Callback c : holder.mCallbacks.values()) {
      if (c.mEvent.equals(event)) {
        try {
          fire(c, args);
        } catch (Throwable t) {
          t.printStackTrace();
        }
      }
    }
  }

  // ---------------------------------------------------------------- loadables and tasks

  /**
   * LOADING then LOADED, each with its status event, then done loading without error; a portal item with an id (and
   * a request callback) is LOADING until its JSON request is answered.
   */
  private static void load(Obj self) {
    if (self == null) {
      return;
    }
    if (self.mCls.equals("CorePortalItem") && self.mProps.get("itemid") instanceof String id && !isLoaded(self)
        && self.mCallbacks.values().stream().anyMatch(c -> c.mEvent.equals("RequestRequired"))) {
      // A portal item asks its Java side for its JSON (content/items/<id>); the answer loads it (readJson).
      Obj request = new Obj("CoreJSONRequest");
      request.mValue = self;
      request.mProps.put("uri", itemUrl(self, id));
      Integer loading = enumValue("CoreLoadStatus", "LOADING");
      if (!loading.equals(self.mProps.put("loadstatus", loading))) { // else already asked
        EVENTS.execute(() -> {
          fireLater(self, "LoadStatusChanged", loading);
          fireLater(self, "RequestRequired", handle(request));
        });
      }
      return;
    }
    EVENTS.execute(() -> {
      if (!isLoaded(self)) {
        loadStatus(self, "LOADING");
        loadStatus(self, "LOADED");
      }
      fireLater(self, "DoneLoading", 0L);
    });
  }

  /** A portal item's JSON request answered: loaded with the JSON's fields, or failed with the error. */
  private static void answered(Obj item, String json, Object failure) {
    Obj error = userError(failure);
    if (error == null) {
      readJson(item, json);
    }
    put(item, "loaderror", error, "Object");
    EVENTS.execute(() -> {
      loadStatus(item, error == null ? "LOADED" : "FAILEDTOLOAD");
      fireLater(item, "DoneLoading", error != null ? handle(error) : 0L);
    });
  }

  /** The URL of a portal item's JSON on its portal: content/items/<id>. */
  private static String itemUrl(Obj item, Object id) {
    Object url = item.mProps.get("portal") instanceof Obj portal ? portal.mProps.get("url") : null;
    return url + "/sharing/rest/content/items/" + id;
  }

  private static boolean isLoaded(Obj self) {
    return enumValue("CoreLoadStatus", "LOADED").equals(self.mProps.get("loadstatus"));
  }

  private static void loadStatus(Obj self, String name) {
    Integer status = enumValue("CoreLoadStatus", name);
    self.mProps.put("loadstatus", status);
    fireLater(self, "LoadStatusChanged", status);
  }

  /** The error the engine makes of a failure the Java side reports, or null for none. */
  private static Obj userError(Object failure) {
    if (failure == null) {
      return null;
    }
    Obj error = new Obj("CoreError");
    error.mProps.put("code", enumValue("CoreErrorType", "COMMONUSERDEFINEDFAILURE"));
    error.mProps.put("userdefinedfailure", failure);
    return error;
  }

  /** STARTED, then SUCCEEDED with full progress, each with its event, then job done. */
  private static void job(Obj self) {
    if (self == null) {
      return;
    }
    EVENTS.execute(() -> {
      Integer started = enumValue("CoreJobStatus", "STARTED");
      self.mProps.put("status", started);
      fireLater(self, "StatusChanged", started);
      self.mProps.put("progress", 100);
      fireLater(self, "ProgressChanged");
      Integer succeeded = enumValue("CoreJobStatus", "SUCCEEDED");
      self.mProps.put("status", succeeded);
      fireLater(self, "StatusChanged", succeeded);
      fireLater(self, "JobDone");
    });
  }

  /** A task that is done, with an empty result element. */
  private static Obj doneTask() {
    Obj task = new Obj("CoreTask");
    task.mValue = new Obj("CoreElement");
    return task;
  }

  private static Object task(String m, Obj self) {
    switch (m) {
      case "nativeGet":
        return self != null ? self.mValue : null;
      case "nativeGetError":
        return self != null ? self.mProps.get("error") : null;
      case "nativeIsDone":
        return self == null || !self.mPending;
      case "nativeWait":
        if (self != null) {
          synchronized (self) {
            while (self.mPending) {
              try {
                self.wait();
              } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return enumValue("CoreTaskStatus", "CANCELED");
              }
            }
          }
        }
        return enumValue("CoreTaskStatus", "COMPLETED");
      default:
        return null; // not canceled
    }
  }

  /** Completes a pending task with its error, if any; what waits for it runs on the event thread. */
  private static void complete(Object pending, Obj error) {
    if (!(pending instanceof Obj task)) {
      return;
    }
    List<Callback> callbacks;
    synchronized (task) {
      if (!task.mPending) {
        return;
      }
      put(task, "error", error, "Object");
      task.mPending = false;
      task.notifyAll();
      callbacks = List.copyOf(task.mCallbacks.values());
    }
    EVENTS.execute(() -> {
      if (task.mThen != null) {
        task.mThen.run();
      }
      callbacks.forEach(Dispatcher::fireTask);
    });
  }

  // ---------------------------------------------------------------- location data sources and displays

  /**
   * A location data source starts (stops) through its start (stop) callback, fired on the event thread; the task
   * of the call completes when the callback answers with handleStart(error) (handleStop).
   */
  private static Object locationSource(String m, Obj self, Object[] a) {
    switch (m) {
      case "nativeStart", "nativeStartAsync":
        return changeSource(self, "STARTING", "LocationDataSourceStart", null);
      case "nativeStop", "nativeStopAsync":
        return Set.of(sourceStatus("STARTING"), sourceStatus("STARTED")).contains(self.mProps.get("status"))
            ? changeSource(self, "STOPPING", "LocationDataSourceStop", null) : doneTask();
      case "nativeHandleStart": {
        Obj error = userError(a[1]);
        put(self, "error", error, "Object");
        setSourceStatus(self, error == null ? "STARTED" : "FAILEDTOSTART");
        complete(self.mValue, error);
        return null;
      }
      case "nativeHandleStop":
        setSourceStatus(self, "STOPPED");
        complete(self.mValue, null);
        return null;
      default:
        return PASS;
    }
  }

  private static Obj changeSource(Obj source, String status, String callback, Runnable then) {
    Obj task = doneTask();
    task.mPending = true;
    task.mThen = then;
    source.mValue = task;
    setSourceStatus(source, status);
    EVENTS.execute(() -> fireLater(source, callback));
    return task;
  }

  private static Integer sourceStatus(String name) {
    return enumValue("CoreLocationDataSourceStatus", name);
  }

  private static void setSourceStatus(Obj source, String name) {
    Integer status = sourceStatus(name);
    source.mProps.put("status", status);
    source.mProps.put("started", name.equals("STARTED"));
    EVENTS.execute(() -> fireLater(source, "StatusChanged", status));
  }

  /**
   * A location display starts its data source and reports whether it started once the source answered; stopping
   * stops the source and reports the display stopped.
   */
  private static void locationDisplay(String m, Obj self) {
    Obj source = self.mProps.get("datasource") instanceof Obj o ? o : null;
    if (m.equals("nativeStop")) {
      if (source != null) {
        locationSource(m, source, new Object[0]);
      }
      if (self.mProps.put("started", false) == Boolean.TRUE) {
        EVENTS.execute(() -> fireLater(self, "StatusChanged", false));
      }
    } else if (source != null) {
      changeSource(source, "STARTING", "LocationDataSourceStart", () -> {
        Object started = source.mProps.get("started");
        self.mProps.put("started", started);
        fireLater(self, "StatusChanged", started);
      });
    }
  }

  // ---------------------------------------------------------------- views: screen and map, images

  /** DIPs per metre: a DIP is 1/96 inch, so at a scale of 1:s one DIP shows s / DIPS_PER_METRE metres. */
  private static final double DIPS_PER_METRE = 96 / 0.0254;
  /** Metres per degree along the equator (radius 6,378,137 m), for views in WGS84. */
  private static final double METRES_PER_DEGREE = 2 * Math.PI * 6378137 / 360;
  /** Half the width of the world in Web Mercator metres. */
  private static final double MERCATOR_HALF_WORLD = Math.PI * 6378137;

  /**
   * What a view shows: the map point at its centre, its map units per DIP, its size in DIPs and the spatial
   * reference of its map coordinates.
   */
  private record Frame(double x, double y, double perDip, double width, double height, Object sr) {
  }

  /**
   * A map or scene view keeps its size (resize) and the viewpoint last set on it, and converts between screen and map
   * by a plain linear mapping: the viewpoint's centre at the view's centre, its scale as map units per DIP, y up on
   * the map and down on the screen. No projection, no rotation. It exports blank images of its size.
   */
  private static Object view(String m, Obj self, Object[] a) {
    switch (m) {
      case "nativeResize":
        self.mProps.put("width", a[1]);
        self.mProps.put("height", a[2]);
        return null;
      case "nativeHasValidSize":
        return number(self, "width") > 0 && number(self, "height") > 0;
      case "nativeSetViewpoint", "nativeSetViewpointAsync", "nativeSetViewpointWithDurationAsync",
          "nativeSetViewpointWithDurationAndCurveAsync":
        return setViewpoint(m, self, obj(a[1]));
      case "nativeSetBookmarkAsync":
        return setViewpoint(m, self, obj(a[1]) != null ? (Obj) obj(a[1]).mProps.get("viewpoint") : null);
      case "nativeSetViewpointCenterAsync", "nativeSetViewpointCenterWithScaleAsync", "nativeSetViewpointScaleAsync",
          "nativeSetViewpointCamera", "nativeSetViewpointCameraAsync", "nativeSetViewpointCameraWithDurationAsync": {
        // What the call leaves out (the centre or the scale) stays as it is.
        Frame now = frame(self);
        Obj centre = m.startsWith("nativeSetViewpointCamera") ? centre(obj(a[1])) : obj(a[1]);
        return setViewpoint(m, self, centred(m.equals("nativeSetViewpointScaleAsync") || centre == null
            ? mapPoint(now.x(), now.y(), now.sr()) : centre, m.equals("nativeSetViewpointScaleAsync") ? a[1]
            : m.equals("nativeSetViewpointCenterWithScaleAsync") ? a[2] : scale(now)));
      }
      case "nativeSetViewpointGeometryAsync", "nativeSetViewpointGeometryWithPaddingAsync": {
        Obj geometry = obj(a[1]);
        double[] box = geometry != null ? bounds(geometry) : null;
        if (box == null) {
          return setViewpoint(m, self, null);
        }
        if (box[0] == box[2] && box[1] == box[3]) {
          // A point: centred on it at the scale shown before.
          return setViewpoint(m, self,
              centred(mapPoint(box[0], box[1], geometry.mProps.get("spatialreference")), scale(frame(self))));
        }
        Obj viewpoint = new Obj("CoreViewpoint");
        viewpoint.mProps.put("targetextent", geometry);
        viewpoint.mProps.put("padding", a.length > 2 ? a[2] : 0.0);
        return setViewpoint(m, self, viewpoint);
      }
      case "nativeScreenToLocation", "nativeScreenToBaseSurface": {
        Frame f = frame(self);
        double[] s = (double[]) a[1];
        Obj p = mapPoint(f.x() + (s[0] - f.width() / 2) * f.perDip(), f.y() - (s[1] - f.height() / 2) * f.perDip(),
            f.sr());
        if (m.equals("nativeScreenToBaseSurface")) {
          p.mProps.put("z", 0.0); // the base surface, which has no elevation here
        }
        return p;
      }
      case "nativeScreenToLocationAsync":
        return doneTask("Geometry", (Obj) view("nativeScreenToBaseSurface", self, a));
      case "nativeLocationToScreen": {
        Obj p = obj(a[1]);
        if (p == null) {
          return null;
        }
        Frame f = frame(self);
        double[] s = {f.width() / 2 + (number(p, "x") - f.x()) / f.perDip(),
            f.height() / 2 - (number(p, "y") - f.y()) / f.perDip()};
        if (self.mCls.equals("CoreMapView")) {
          return s;
        }
        Obj result = new Obj("CoreLocationToScreenResult");
        result.mProps.put("screenpoint", s);
        boolean onScreen = s[0] >= 0 && s[0] <= f.width() && s[1] >= 0 && s[1] <= f.height();
        result.mProps.put("visibility", enumValue("CoreSceneLocationVisibility", onScreen ? "VISIBLE" : "NOTONSCREEN"));
        return result;
      }
      case "nativeExportImageAsync":
        return imageTask((int) number(self, "width"), (int) number(self, "height"));
      default:
        return PASS;
    }
  }

  private static Object setViewpoint(String m, Obj self, Obj viewpoint) {
    if (viewpoint != null) {
      self.mProps.put("viewpoint", viewpoint);
    }
    return m.endsWith("Async") ? doneTask() : null;
  }

  private static Obj centred(Obj centre, Object scale) {
    Obj viewpoint = new Obj("CoreViewpoint");
    viewpoint.mProps.put("center", centre);
    viewpoint.mProps.put("scale", scale);
    return viewpoint;
  }

  private static double scale(Frame f) {
    return f.perDip() * DIPS_PER_METRE * metresPerUnit(f.sr());
  }

  /** The view's frame from its viewpoint, else its map's (or scene's) initial viewpoint, else the whole world. */
  private static Frame frame(Obj view) {
    double screenScale = number(view, "screenscale") > 0 ? number(view, "screenscale") : 1;
    double width = number(view, "width") / screenScale;
    double height = number(view, "height") / screenScale;
    Obj model = view.mProps.get("map") instanceof Obj o ? o : view.mProps.get("scene") instanceof Obj o ? o : null;
    Obj viewpoint = view.mProps.get("viewpoint") instanceof Obj o ? o
        : model != null && model.mProps.get("initialviewpoint") instanceof Obj o ? o : null;
    Obj centre = centre(viewpoint);
    if (centre != null && number(viewpoint, "scale") > 0) {
      Object sr = centre.mProps.get("spatialreference");
      return new Frame(number(centre, "x"), number(centre, "y"),
          number(viewpoint, "scale") / DIPS_PER_METRE / metresPerUnit(sr), width, height, sr);
    }
    Obj extent = viewpoint != null && viewpoint.mProps.get("targetextent") instanceof Obj o ? o : null;
    double[] box = extent != null ? bounds(extent) : null;
    Object sr = extent != null ? extent.mProps.get("spatialreference")
        : model != null ? model.mProps.get("spatialreference") : null;
    if (box == null || box[0] == box[2] && box[1] == box[3]) {
      // The whole world: in Web Mercator when the map is, else in WGS84.
      boolean mercator = sr instanceof Obj s && Set.of(3857, 102100).contains((int) number(s, "wkid"));
      double half = mercator ? MERCATOR_HALF_WORLD : 180;
      box = new double[] {-half, mercator ? -half : -90, half, mercator ? half : 90};
      sr = mercator ? sr : call(IDS.get("CoreSpatialReference.nativeWGS84"), new Object[0]);
    }
    double padding = viewpoint != null && extent != null ? number(viewpoint, "padding") : 0;
    double perDip = Math.max((box[2] - box[0]) / Math.max(width - 2 * padding, 1),
        (box[3] - box[1]) / Math.max(height - 2 * padding, 1));
    return new Frame((box[0] + box[2]) / 2, (box[1] + box[3]) / 2, perDip, width, height, sr);
  }

  /** The centre of a viewpoint (or the point a camera looks at, or is at), or null for one given by extent. */
  private static Obj centre(Obj viewpoint) {
    if (viewpoint == null) {
      return null;
    }
    for (String k : new String[] {"center", "lookatpoint", "locationpoint"}) {
      if (viewpoint.mProps.get(k) instanceof Obj p) {
        return p;
      }
    }
    return viewpoint.mProps.containsKey("latitude") ? mapPoint(number(viewpoint, "longitude"),
        number(viewpoint, "latitude"), call(IDS.get("CoreSpatialReference.nativeWGS84"), new Object[0])) : null;
  }

  /** Metres per map unit: a degree for WGS84, else a metre. */
  private static double metresPerUnit(Object sr) {
    return sr instanceof Obj s && number(s, "wkid") == 4326 ? METRES_PER_DEGREE : 1;
  }

  /** xmin, ymin, xmax, ymax of a geometry's points or envelope, or null for an empty one. */
  private static double[] bounds(Obj geometry) {
    if (isSet(geometry, "xmin")) {
      return new double[] {number(geometry, "xmin"), number(geometry, "ymin"), number(geometry, "xmax"),
          number(geometry, "ymax")};
    }
    List<Obj> points = new ArrayList<>(parts(geometry).stream().flatMap(List::stream).toList());
    for (String k : new String[] {"min", "max", "center"}) {
      if (geometry.mProps.get(k) instanceof Obj p) {
        points.add(p);
      }
    }
    if (points.isEmpty()) {
      return null;
    }
    double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
    for (Obj p : points) {
      box[0] = Math.min(box[0], number(p, "x"));
      box[1] = Math.min(box[1], number(p, "y"));
      box[2] = Math.max(box[2], number(p, "x"));
      box[3] = Math.max(box[3], number(p, "y"));
    }
    return box;
  }

  private static double number(Obj o, String key) {
    return o.mProps.get(key) instanceof Number n ? n.doubleValue() : 0;
  }

  private static Obj mapPoint(double x, double y, Object sr) {
    Obj p = new Obj("CorePoint");
    p.mProps.put("x", x);
    p.mProps.put("y", y);
    if (sr != null) {
      p.mProps.put("spatialreference", sr);
    }
    return p;
  }

  /** A done task whose result is a blank (transparent) image of the size, with its BGRA pixel buffer. */
  private static Obj imageTask(int width, int height) {
    Obj image = new Obj("CoreImage");
    image.mProps.put("width", width);
    image.mProps.put("height", height);
    image.mProps.put("buffer", new byte[Math.max(width, 0) * Math.max(height, 0) * 4]);
    return doneTask("Image", image);
  }

  /** A done task whose result element holds the value as the type. */
  private static Obj doneTask(String type, Obj value) {
    Obj element = new Obj("CoreElement");
    element.mType = type;
    element.mValue = value;
    Obj task = new Obj("CoreTask");
    task.mValue = element;
    return task;
  }

  // ---------------------------------------------------------------- custom dynamic entity data sources

  /**
   * A custom dynamic entity data source asks its Java side to load, connect and disconnect through its request
   * callbacks, fired on the event thread. It is loaded once the Java side answers with its info or error; its connect
   * and disconnect tasks complete once the Java side reports a connection status, with the error reported.
   */
  private static Object dataSource(String m, Obj self, Object[] a) {
    switch (m) {
      case "nativeLoad", "nativeRetryLoad":
        if (isLoaded(self)) {
          load(self);
        } else {
          EVENTS.execute(() -> {
            loadStatus(self, "LOADING");
            fireLater(self, "LoadRequestedEvent");
          });
        }
        return null;
      case "nativeSetLoadInfoAndError": {
        Obj error = userError(a[2]);
        put(self, "loaderror", error, "Object");
        EVENTS.execute(() -> {
          loadStatus(self, error == null ? "LOADED" : "FAILEDTOLOAD");
          fireLater(self, "DoneLoading", handle(error));
        });
        return null;
      }
      case "nativeConnectAsync", "nativeDisconnectAsync": {
        Obj task = doneTask();
        task.mPending = true;
        self.mList.add(task);
        String request = m.equals("nativeConnectAsync") ? "ConnectionRequestedEvent" : "DisconnectionRequestedEvent";
        EVENTS.execute(() -> fireLater(self, request));
        return task;
      }
      case "nativeSetConnectionStatusAndError", "nativeSetConnectionStatusAndErrorWithReconnect": {
        Obj error = userError(a[m.endsWith("Reconnect") ? 2 : 3]);
        self.mProps.put("connectionstatus", a[1]);
        put(self, "connectionerror", error, "Object");
        for (Obj task : self.mList) {
          self.mList.remove(task);
          complete(task, error);
        }
        EVENTS.execute(() -> fireLater(self, "ConnectionStatusChangedEvent", a[1]));
        return null;
      }
      default:
        return PASS;
    }
  }

  // ---------------------------------------------------------------- URLs

  private static final Pattern URL = Pattern.compile("([a-zA-Z][\\w+.-]*://[^/?#]*)([^?#]*).*");
  private static final Pattern SERVICES_ROOT = Pattern.compile("(?i)/(rest|sharing|admin)(/|$)");

  /**
   * The server context of a URL: scheme://host[:port] and the instance path, the path before its first rest, sharing
   * or admin segment (the whole path if it has none), e.g. https://h/arcgis/rest/services/x -> https://h/arcgis.
   */
  private static String serverContext(String url) {
    Matcher u = URL.matcher(url != null ? url.trim() : "");
    if (!u.matches()) {
      return null;
    }
    Matcher root = SERVICES_ROOT.matcher(u.group(2));
    String path = root.find() ? u.group(2).substring(0, root.start()) : u.group(2);
    return u.group(1) + path.replaceFirst("/+$", "");
  }

  // ---------------------------------------------------------------- elements

  private static final Pattern ELEMENT = Pattern.compile("native(From|SetValueFrom|GetValueAs)(\\w+)");

  private static Object element(int id, String m, Obj self, Object[] a) {
    Matcher x = ELEMENT.matcher(m);
    if (x.matches() && !m.equals("nativeFromJSON")) {
      String type = x.group(2);
      switch (x.group(1)) {
        case "From" -> {
          Obj e = new Obj("CoreElement");
          e.mType = type;
          e.mValue = elementValue(type, TYPES.get(id)[0], a[0]);
          return e;
        }
        case "SetValueFrom" -> {
          if (self != null) {
            self.mType = type;
            self.mValue = elementValue(type, TYPES.get(id)[1], a[1]);
          }
          return null;
        }
        default -> {
          if (self == null) {
            return null;
          }
          if (self.mValue == null && (self.mType == null || self.mType.equals(type)) && creatable("Core" + type)
              && !CONTAINERS.contains("Core" + type)) {
            // An empty element read as an object: a blank one of that class, kept in the element.
            self.mType = type;
            self.mValue = new Obj("Core" + type);
          }
          return self.mValue;
        }
      }
    }
    switch (m) {
      case "nativeCreate":
        return new Obj("CoreElement");
      case "nativeGetObjectType":
        return self != null ? elementType(self) : enumDefault("CoreElementType");
      case "nativeIsEmpty":
        return self == null || self.mType == null;
      case "nativeClear":
        if (self != null) {
          self.mType = null;
          self.mValue = null;
        }
        return null;
      default:
        return null;
    }
  }

  private static Object elementValue(String type, String paramType, Object raw) {
    return paramType.equals("long") && "class".equals(KINDS.get("Core" + type)) ? obj(raw) : raw;
  }

  private static Obj copy(Obj element) {
    if (element == null) {
      return null;
    }
    Obj e = new Obj("CoreElement");
    e.mType = element.mType;
    e.mValue = element.mValue;
    return e;
  }

  // ---------------------------------------------------------------- vectors, arrays, builders

  private static Object list(String m, Obj self, Object[] a) {
    List<Obj> l = self.mList;
    switch (m) {
      case "nativeAdd": {
        Obj e = copy(obj(a[1]));
        l.add(e);
        long pos = l.size() - 1;
        fire(self, "ElementAdded", pos, handle(e));
        return pos;
      }
      case "nativeAddArray": {
        Obj other = obj(a[1]);
        long first = l.size();
        for (Obj e : other != null ? other.mList : List.<Obj>of()) {
          Obj c = copy(e);
          l.add(c);
          fire(self, "ElementAdded", (long) l.size() - 1, handle(c));
        }
        return first;
      }
      case "nativeInsert": {
        int pos = (int) (long) (Long) a[1];
        Obj e = copy(obj(a[2]));
        l.add(pos, e);
        fire(self, "ElementAdded", (long) pos, handle(e));
        return null;
      }
      case "nativeRemove": {
        int pos = (int) (long) (Long) a[1];
        Obj e = l.remove(pos);
        fire(self, "ElementRemoved", (long) pos, handle(e));
        return null;
      }
      case "nativeRemoveAll":
        for (int i = l.size() - 1; i >= 0; i--) {
          Obj e = l.remove(i);
          fire(self, "ElementRemoved", (long) i, handle(e));
        }
        return null;
      case "nativeMove": {
        Obj e = l.remove((int) (long) (Long) a[1]);
        l.add((int) (long) (Long) a[2], e);
        return null;
      }
      case "nativeAt": {
        long pos = (Long) a[1];
        return pos >= 0 && pos < l.size() ? l.get((int) pos) : null;
      }
      case "nativeFirst":
        return l.isEmpty() ? null : l.get(0);
      case "nativeLast":
        return l.isEmpty() ? null : l.get(l.size() - 1);
      case "nativeGetSize":
        return (long) l.size();
      case "nativeIsEmpty":
        return l.isEmpty();
      case "nativeContains":
        return indexOf(l, obj(a[1])) >= 0;
      case "nativeIndexOf":
        return (long) indexOf(l, obj(a[1]));
      case "nativeNpos":
        return -1L;
      case "nativeMoveToArray": {
        Obj array = new Obj("CoreArray");
        array.mProps.putAll(self.mProps);
        array.mList.addAll(l);
        l.clear();
        return array;
      }
      case "nativeGetValueType":
        return self.mProps.get("valuetype");
      default:
        return null;
    }
  }

  private static int indexOf(List<Obj> l, Obj element) {
    for (int i = 0; i < l.size(); i++) {
      if (sameElement(l.get(i), element)) {
        return i;
      }
    }
    return -1;
  }

  // ---------------------------------------------------------------- geometries and builders

  /** What a rule returns when it has nothing to say: the general rules go on. */
  private static final Object PASS = new Object();
  private static final Pattern GEOMETRIES = Pattern.compile("Core(Geometry|Point|Multipoint|Multipart|Polyline|Polygon"
      + "|Envelope)(Builder)?");
  /** The containers of a geometry: its parts, a part's points, a multipoint's points. */
  private static final Pattern SHAPES = Pattern.compile("Core(Mutable|Immutable)(Part|PartCollection|PointCollection)");
  /** The fewest points a part needs for a valid sketch; one otherwise. */
  private static final Map<String, Integer> LEAST_POINTS = Map.of("CorePolyline", 2, "CorePolygon", 3);

  /**
   * Geometries and builders keep their coordinates and containers; a builder and the geometries it makes or
   * takes copy each other's. No geography is computed.
   */
  private static Object geometry(String c, String m, String hint, Obj self, Object[] a) {
    if (m.startsWith("nativeCreateFrom") && a.length == 1 && self != null && isGeometry(self.mCls)) {
      return copyShape(self, self.mCls + "Builder");
    }
    if (m.equals("nativeCreateFromGeometryTypeAndSpatialReference")) {
      String type = ENUMS.get("CoreGeometryType").entrySet().stream().filter(e -> e.getValue().equals(a[0]))
          .map(Map.Entry::getKey).findFirst().orElse("");
      Obj builder = new Obj(KINDS.keySet().stream().filter(k -> k.equalsIgnoreCase("Core" + type + "Builder"))
          .findFirst().orElse(c));
      put(builder, "spatialreference", a[1], "long");
      return builder;
    }
    String shape = self != null ? self.mCls.replaceFirst("Builder$", "") : "";
    if (!isGeometry(shape)) {
      return PASS;
    }
    switch (m) {
      case "nativeToGeometry":
        return copyShape(self, shape);
      case "nativeReplaceGeometry":
        replace(self, obj(a[1]));
        return null;
      case "nativeGetParts", "nativeGetPoints":
        return self.mProps.computeIfAbsent(m.equals("nativeGetParts") ? "parts" : "points", k -> shapeOf(hint, self));
      case "nativeAddPoint", "nativeAddPointXY", "nativeAddPointXYZ": {
        // A multipart builder adds to its last part, which it starts if it has none.
        Obj parts = (Obj) geometry(c, "nativeGetParts", "CoreMutablePartCollection", self, a);
        if (parts.mList.isEmpty()) {
          parts.mList.add(shapeOf("CoreMutablePart", self));
        }
        return items(m, parts.mList.get(parts.mList.size() - 1), a);
      }
      case "nativeGetIsEmpty":
        return parts(self).stream().allMatch(List::isEmpty);
      case "nativeGetIsSketchValid": {
        int least = LEAST_POINTS.getOrDefault(shape, 1);
        List<List<Obj>> parts = parts(self);
        return !parts.isEmpty() && parts.stream().allMatch(p -> p.size() >= least);
      }
      case "nativeGetHasZ", "nativeGetHasM": {
        String k = m.endsWith("Z") ? "z" : "m";
        return parts(self).stream().flatMap(List::stream).anyMatch(p -> isSet(p, k));
      }
      default:
        // polygon to polyline, extracting a builder's geometry
        return (m.startsWith("nativeTo") || m.startsWith("nativeExtract")) && isGeometry(hint)
            ? copyShape(self, hint) : PASS;
    }
  }

  private static boolean isGeometry(String cls) {
    return cls != null && cls.startsWith("Core")
        && enumValue("CoreGeometryType", cls.substring(4).toUpperCase(Locale.ROOT)) != null;
  }

  private static boolean isSet(Obj o, String key) {
    return o.mProps.get(key) instanceof Number n && !Double.isNaN(n.doubleValue());
  }

  /** The point lists of a geometry or builder: its parts, its points, or the point itself. */
  private static List<List<Obj>> parts(Obj self) {
    if (self.mProps.get("parts") instanceof Obj parts) {
      return parts.mList.stream().map(p -> p.mList).toList();
    }
    if (self.mProps.get("points") instanceof Obj points) {
      return List.of(points.mList);
    }
    return isSet(self, "x") || isSet(self, "xmin") ? List.of(List.of(self)) : List.of();
  }

  /** A new container or point in the spatial reference of its owner. */
  private static Obj shapeOf(String cls, Obj owner) {
    Obj o = new Obj(cls);
    Object sr = owner.mProps.get("spatialreference");
    if (sr != null) {
      o.mProps.put("spatialreference", sr);
    }
    return o;
  }

  /** A copy under another class; containers are copied, points and spatial references are shared (immutable). */
  private static Obj copyShape(Obj from, String cls) {
    Obj to = new Obj(cls);
    from.mProps.forEach((k, v) -> to.mProps.put(k, v instanceof Obj o ? copyItem(o) : v));
    from.mList.forEach(o -> to.mList.add(copyItem(o)));
    return to;
  }

  private static Obj copyItem(Obj o) {
    return SHAPES.matcher(o.mCls).matches() ? copyShape(o, o.mCls) : o;
  }

  /** A builder takes a geometry's contents; the containers the Java side holds are refilled in place. */
  private static void replace(Obj self, Obj geometry) {
    if (geometry == null) {
      return;
    }
    Obj copy = copyShape(geometry, self.mCls);
    for (var e : self.mProps.entrySet()) {
      Object now = copy.mProps.get(e.getKey());
      if (e.getValue() instanceof Obj old && SHAPES.matcher(old.mCls).matches()) {
        old.mList.clear();
        if (now instanceof Obj o) {
          old.mList.addAll(o.mList);
          old.mProps.putAll(o.mProps);
        }
        copy.mProps.put(e.getKey(), old);
      } else if (now == null && !e.getKey().equals("spatialreference")) {
        self.mProps.remove(e.getKey());
      }
    }
    self.mProps.putAll(copy.mProps);
  }

  /** Parts, part collections and point collections: lists of points or parts. */
  private static Object items(String m, Obj self, Object[] a) {
    List<Obj> l = self.mList;
    switch (m) {
      case "nativeAddPoint", "nativeAddPart", "nativeAddPointXY", "nativeAddPointXYZ": {
        Obj item = m.startsWith("nativeAddPointXY") ? point(self, a, 1) : obj(a[1]);
        if (item == null) {
          return -1L;
        }
        l.add(item);
        return (long) l.size() - 1;
      }
      case "nativeAddPoints", "nativeAddPointsFromImmutable":
        if (obj(a[1]) != null) {
          l.addAll(obj(a[1]).mList);
        }
        return null;
      case "nativeInsertPoint", "nativeInsertPart":
        l.add(index(a[1]), obj(a[2]));
        return null;
      case "nativeInsertPointXY", "nativeInsertPointXYZ":
        l.add(index(a[1]), point(self, a, 2));
        return null;
      case "nativeSetPoint", "nativeSetPart":
        l.set(index(a[1]), obj(a[2]));
        return null;
      case "nativeRemovePoint", "nativeRemovePart":
        l.remove(index(a[1]));
        return null;
      case "nativeRemoveAll":
        l.clear();
        return null;
      case "nativeGetPoint", "nativeGetPart": {
        int i = index(a[1]);
        return i >= 0 && i < l.size() ? l.get(i) : null;
      }
      case "nativeGetStartPoint":
        return l.isEmpty() ? null : l.get(0);
      case "nativeGetEndPoint":
        return l.isEmpty() ? null : l.get(l.size() - 1);
      case "nativeGetSize", "nativeGetPointCount":
        return (long) l.size();
      case "nativeGetIsEmpty":
        return l.isEmpty();
      case "nativeIndexOf": {
        int i = l.indexOf(obj(a[1]));
        return (long) (i >= 0 ? i : indexOf(l, obj(a[1])));
      }
      case "nativeGetPoints": {
        Obj points = shapeOf("CoreImmutablePointCollection", self);
        points.mList.addAll(l);
        return points;
      }
      default:
        return PASS;
    }
  }

  private static int index(Object value) {
    return (int) (long) (Long) value;
  }

  /** A point from the coordinates at a[from...], in the spatial reference of the list. */
  private static Obj point(Obj list, Object[] a, int from) {
    Obj p = shapeOf("CorePoint", list);
    p.mProps.put("x", a[from]);
    p.mProps.put("y", a[from + 1]);
    if (a.length > from + 2) {
      p.mProps.put("z", a[from + 2]);
    }
    return p;
  }

  // ---------------------------------------------------------------- dictionaries and iterators

  private static Object dictionary(String m, Obj self, Object[] a, String hint) {
    List<Obj[]> d = self.mDict;
    Obj key = a.length > 1 ? obj(a[1]) : null;
    Obj[] entry = null;
    for (Obj[] e : d) {
      if (sameElement(e[0], key)) {
        entry = e;
      }
    }
    switch (m) {
      case "nativeAt":
        return entry != null ? entry[1] : null;
      case "nativeContains":
        return entry != null;
      case "nativeInsert", "nativeReplace":
        if (entry != null) {
          entry[1] = copy(obj(a[2]));
        } else {
          d.add(new Obj[] {copy(key), copy(obj(a[2]))});
        }
        return null;
      case "nativeRemove":
        d.remove(entry);
        return null;
      case "nativeRemoveAll":
        d.clear();
        return null;
      case "nativeGetKeys": {
        Obj keys = new Obj(hint != null ? hint : "CoreArray");
        keys.mProps.put("valuetype", self.mProps.getOrDefault("keytype", -1));
        d.forEach(e -> keys.mList.add(e[0]));
        return keys;
      }
      case "nativeGetSize":
        return (long) d.size();
      case "nativeIsEmpty":
        return d.isEmpty();
      case "nativeGetTypeForKey":
        return entry != null ? elementType(entry[1]) : elementType(new Obj("CoreElement"));
      case "nativeGetKeyType":
        return self.mProps.get("keytype");
      case "nativeGetValueType":
        return self.mProps.get("valuetype");
      default:
        return null;
    }
  }

  private static Object iterator(String m, Obj self) {
    if (self == null) {
      return null;
    }
    switch (m) {
      case "nativeHasNext":
        return self.mPos < self.mList.size();
      case "nativeNext":
        return self.mPos < self.mList.size() ? self.mList.get(self.mPos++) : null;
      case "nativeReset":
        self.mPos = 0;
        return null;
      default:
        return null;
    }
  }

  // ---------------------------------------------------------------- objects read from JSON

  /** Item JSON keys (lower-cased) whose property is named otherwise; an item's type is kept as typename too. */
  private static final Map<String, String> ITEM_KEYS = Map.of("id", "itemid", "ownerfolder", "folderid", "url",
      "serviceurl", "numcomments", "commentcount", "numratings", "ratingcount", "avgrating", "averagerating",
      "numviews", "viewcount", "licenseinfo", "termsofuse", "spatialreference", "spatialreferencename");
  /** Per class, its getters' hints (what the Java side makes of the value) by property key. */
  private static final Map<String, Map<String, String>> GETTER_HINTS = new ConcurrentHashMap<>();

  /**
   * The top-level fields of a JSON object become properties of o (where not set already), as its getters and those of
   * its base classes read them: a number as a date-time where the getter gives one, a string as the enum constant
   * of that name (case, spaces and punctuation aside), an array of strings as a vector of strings; other strings,
   * numbers and booleans as they are. Nulls, objects and other arrays are left out. Text that is not JSON is left.
   */
  private static void readJson(Obj o, Object json) {
    Object parsed;
    try {
      parsed = json instanceof String s ? new Json(s).value() : null;
    } catch (RuntimeException e) {
      return;
    }
    if (!(parsed instanceof Map<?, ?> fields)) {
      return;
    }
    List<String> chain = new ArrayList<>(List.of(o.mCls));
    try {
      ClassLoader loader = Dispatcher.class.getClassLoader();
      Class<?> k = Class.forName("com.esri.arcgisruntime.internal.jni." + o.mCls, false, loader).getSuperclass();
      for (; k != null && k.getSimpleName().startsWith("Core"); k = k.getSuperclass()) {
        chain.add(k.getSimpleName());
      }
    } catch (ClassNotFoundException e) {
      // no base classes to look at
    }
    boolean item = chain.contains("CoreItem");
    for (var f : fields.entrySet()) {
      String name = key((String) f.getKey());
      String k = item ? ITEM_KEYS.getOrDefault(name, name) : name;
      String hint = chain.stream().map(c -> getterHints(c).get(k)).filter(Objects::nonNull).findFirst().orElse("");
      Object v = f.getValue();
      if (item && k.equals("type") && v instanceof String s) {
        o.mProps.putIfAbsent("typename", s);
      }
      if (v instanceof Number n && hint.equals("CoreDateTime")) {
        Obj time = new Obj(hint);
        time.mProps.put("unixmilliseconds", n.longValue());
        v = time;
      } else if (v instanceof String s && ENUMS.containsKey(hint)) {
        String constant = s.replaceAll("[^A-Za-z0-9]", "").toUpperCase(Locale.ROOT);
        List<String> like = ENUMS.get(hint).keySet().stream().filter(e -> e.contains(constant)).toList();
        v = enumValue(hint, like.contains(constant) || like.size() != 1 ? constant : like.get(0));
      } else if (v instanceof List<?> l && CONTAINERS.contains(hint) && l.stream().allMatch(String.class::isInstance)) {
        Obj strings = container(hint);
        strings.mProps.put("valuetype", enumValue("CoreElementType", "STRING"));
        for (Object x : l) {
          Obj e = new Obj("CoreElement");
          e.mType = "String";
          e.mValue = x;
          strings.mList.add(e);
        }
        v = strings;
      } else if (item && k.equals("thumbnail") && v instanceof String s) {
        // the item's thumbnail image, at the item's info URL on its portal
        Obj image = new Obj("CoreLoadableImage");
        image.mProps.put("uri", itemUrl(o, fields.get("id")) + "/info/" + s);
        v = image;
      } else if (!(v instanceof String || v instanceof Number || v instanceof Boolean)) {
        v = null;
      }
      if (v != null) {
        o.mProps.putIfAbsent(k, v);
      }
    }
  }

  /** A class's own getters (the handle their only parameter): property key to hint, "" for none. */
  private static Map<String, String> getterHints(String cls) {
    return GETTER_HINTS.computeIfAbsent(cls, c -> {
      Map<String, String> hints = new HashMap<>();
      for (int id = 0; id < NAME.size(); id++) {
        Matcher g = GETTER.matcher(NAME.get(id));
        if (CLS.get(id).equals(c) && g.matches() && TYPES.get(id).length == 1) {
          hints.putIfAbsent(key(g.group(1)), Objects.requireNonNullElse(HINT.get(id), ""));
        }
      }
      return hints;
    });
  }

  /** A small JSON reader: objects as maps, arrays as lists, numbers as Long or Double; bad text throws. */
  private static final class Json {
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?");
    private final String mText;
    private int mPos;

    Json(String text) {
      mText = text;
    }

    Object value() {
      char c = next();
      if (c == '{' || c == '[') {
        Map<String, Object> map = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        char end = c == '{' ? '}' : ']';
        char after = next();
        if (after != end) {
          mPos--;
          do {
            if (c == '[') {
              list.add(value());
            } else if (value() instanceof String k && next() == ':') {
              map.put(k, value());
            } else {
              throw new IllegalArgumentException("JSON: a key and ':' expected before " + mPos);
            }
            after = next();
          } while (after == ',');
        }
        if (after != end) {
          throw new IllegalArgumentException("JSON: '" + end + "' expected before " + mPos);
        }
        return c == '{' ? map : list;
      }
      if (c == '"') {
        StringBuilder s = new StringBuilder();
        for (char x; (x = mText.charAt(mPos++)) != '"'; ) {
          if (x == '\\' && mText.charAt(mPos) == 'u') {
            s.append((char) Integer.parseInt(mText.substring(mPos + 1, mPos + 5), 16));
            mPos += 5;
          } else if (x == '\\') {
            x = mText.charAt(mPos++);
            s.append("bfnrt".indexOf(x) >= 0 ? "\b\f\n\r\t".charAt("bfnrt".indexOf(x)) : x);
          } else {
            s.append(x);
          }
        }
        return s.toString();
      }
      mPos--;
      for (String word : new String[] {"true", "false", "null"}) {
        if (mText.startsWith(word, mPos)) {
          mPos += word.length();
          return word.equals("null") ? null : Boolean.valueOf(word);
        }
      }
      Matcher n = NUMBER.matcher(mText).region(mPos, mText.length());
      if (!n.lookingAt()) {
        throw new IllegalArgumentException("JSON: a value expected at " + mPos);
      }
      mPos = n.end();
      boolean whole = n.group(1) == null && n.group(2) == null && n.group().length() < 19;
      return whole ? (Object) Long.valueOf(n.group()) : Double.valueOf(n.group());
    }

    private char next() {
      while (Character.isWhitespace(mText.charAt(mPos))) {
        mPos++;
      }
      return mText.charAt(mPos++);
    }
  }
}
