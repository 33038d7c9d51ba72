/*
 * Engine stand-in: generator. Reads the Core*.java sources of the internal.jni package and writes
 * (1) one C function per static native method, which boxes the arguments and calls the
 * dispatcher's typed entry point with the method's id, and (2) natives.txt, the table the
 * dispatcher reads: the natives (id = line order), the enums' constants, the callback methods and
 * the kind of each class. Nothing generated is committed.
 *
 * Usage: java Generate.java <internal/jni source dir> <out natives.c> <out natives.txt>
 */
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Generate {

  /** A declared native method. */
  record Native(String cls, String name, String ret, List<String> types, List<String> names) {
  }

  static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s+([\\w.]+)\\s*;");
  static final Pattern DECL = Pattern.compile(
      "((?:\\b(?:private|protected|public|static|native|final|synchronized)\\s+)+)"
          + "([\\w.]+(?:\\s*\\[\\s*\\])?)\\s+(\\w+)\\s*\\(([^)]*)\\)\\s*;");
  static final Pattern CALL = Pattern.compile("(?:\\b(\\w+)\\s*\\.\\s*)?\\b(native[A-Z]\\w*)\\s*\\(");
  static final Pattern ON = Pattern.compile("\\bvoid\\s+(on[A-Z]\\w*)\\s*\\(([^)]*)\\)\\s*(?:throws[^{]*)?\\{");
  static final Pattern CONST = Pattern.compile("\\b([A-Z][A-Z0-9_]*)\\s*\\(\\s*(-?\\s*\\d+)\\s*\\)");
  static final Pattern FROM_VALUE = Pattern.compile("(\\w+)\\s*\\.\\s*fromValue\\s*\\(\\s*$");
  static final Pattern FROM_HANDLE = Pattern.compile("(?:(\\w+)\\s*\\.\\s*)?create(\\w*)FromHandle\\s*\\(\\s*$");
  static final Pattern SET_HANDLE = Pattern.compile("\\bsetHandle\\s*\\(\\s*$");
  static final Pattern ASSIGN = Pattern.compile("(\\w+)\\s*=\\s*(?:\\(\\s*\\w+\\s*\\)\\s*)?$");

  public static void main(String[] args) throws IOException {
    Path dir = Path.of(args[0]);
    List<Path> files;
    try (var s = Files.list(dir)) {
      files = s.filter(p -> p.getFileName().toString().matches("Core\\w*\\.java")).sorted().toList();
    }
    String pkg = null;
    List<Native> natives = new ArrayList<>();
    Map<String, String> texts = new LinkedHashMap<>();
    Map<String, String> hints = new LinkedHashMap<>();
    List<String> meta = new ArrayList<>();
    for (Path f : files) {
      String cls = f.getFileName().toString().replace(".java", "");
      String text = strip(Files.readString(f, StandardCharsets.UTF_8));
      texts.put(cls, text);
      Matcher pm = PACKAGE.matcher(text);
      if (pkg == null && pm.find()) {
        pkg = pm.group(1);
      }
      Matcher d = DECL.matcher(text);
      while (d.find()) {
        if (!d.group(1).matches("(?s).*\\bnative\\b.*")) {
          continue;
        }
        List<String> types = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String p : d.group(4).split(",")) {
          p = p.trim().replaceAll("\\bfinal\\s+", "");
          if (!p.isEmpty()) {
            int sp = p.lastIndexOf(' ');
            types.add(p.substring(0, sp).replaceAll("\\s", "").replace("java.lang.", ""));
            names.add(p.substring(sp + 1));
          }
        }
        natives.add(new Native(cls, d.group(3), d.group(2).replaceAll("\\s", ""), types, names));
      }
      if (text.matches("(?s).*\\benum\\s+" + cls + "\\b.*")) {
        String body = text.substring(text.indexOf('{', text.indexOf("enum " + cls)) + 1);
        body = body.substring(0, Math.max(body.indexOf(';'), 0));
        StringBuilder sb = new StringBuilder();
        Matcher c = CONST.matcher(body);
        while (c.find()) {
          sb.append(sb.length() > 0 ? "," : "").append(c.group(1)).append('=')
              .append(c.group(2).replaceAll("\\s", ""));
        }
        meta.add("E\t" + cls + "\t" + sb);
      } else {
        meta.add("K\t" + cls + "\t" + (text.matches("(?s).*\\binterface\\s+" + cls + "\\b.*") ? "interface" : "class"));
      }
      Matcher o = ON.matcher(text);
      while (o.find()) {
        StringBuilder sig = new StringBuilder("(");
        for (String p : o.group(2).split(",")) {
          p = p.trim().replaceAll("\\bfinal\\s+", "");
          if (!p.isEmpty()) {
            sig.append(jniSig(p.substring(0, p.lastIndexOf(' ')).replaceAll("\\s", "").replace("java.lang.", "")));
          }
        }
        meta.add("O\t" + cls + "\t" + o.group(1) + "\t" + sig + ")V");
      }
    }
    // Hints: what the Java caller makes of an int (an enum) or a long (a Core class) result.
    for (var e : texts.entrySet()) {
      String cls = e.getKey();
      String text = e.getValue();
      Matcher c = CALL.matcher(text);
      while (c.find()) {
        String owner = c.group(1) != null && c.group(1).startsWith("Core") ? c.group(1) : cls;
        String key = owner + "." + c.group(2);
        String hint = hintAt(text, c.start(), c.end(), cls);
        if (hint != null) {
          hints.putIfAbsent(key, hint);
        }
      }
    }
    try (PrintWriter c = new PrintWriter(Files.newBufferedWriter(Path.of(args[1]), StandardCharsets.UTF_8));
         PrintWriter t = new PrintWriter(Files.newBufferedWriter(Path.of(args[2]), StandardCharsets.UTF_8))) {
      c.println("/* Engine stand-in: generated by Generate.java, do not edit. */");
      c.println("#include <jni.h>");
      c.println("jobjectArray rc_args(JNIEnv *, int);");
      for (String k : new String[] {"J:jlong", "I:jint", "Z:jboolean", "D:jdouble", "F:jfloat", "S:jshort", "B:jbyte", "L:jobject"}) {
        String[] kt = k.split(":");
        c.println("void rc_" + kt[0] + "(JNIEnv *, jobjectArray, int, " + kt[1] + ");");
        c.println((kt[0].equals("L") ? "jobject" : kt[1]) + " rc_call" + kt[0] + "(JNIEnv *, int, jobjectArray);");
      }
      c.println("void rc_callV(JNIEnv *, int, jobjectArray);");
      String prefix = "Java_" + mangle(pkg).replace('.', '_') + "_";
      for (int id = 0; id < natives.size(); id++) {
        Native n = natives.get(id);
        String r = code(n.ret());
        String hint = hints.get(n.cls() + "." + n.name());
        t.println("N\t" + n.cls() + "\t" + n.name() + "\t" + n.ret() + "\t" + String.join(",", n.types()) + "\t"
            + String.join(",", n.names()) + "\t" + (hint == null ? "" : hint));
        StringBuilder sig = new StringBuilder("JNIEXPORT " + ctype(n.ret()) + " JNICALL " + prefix + mangle(n.cls())
            + "_" + mangle(n.name()) + "(JNIEnv *e, jclass k");
        StringBuilder body = new StringBuilder("  jobjectArray a = rc_args(e, " + n.types().size() + ");");
        for (int i = 0; i < n.types().size(); i++) {
          String ty = n.types().get(i);
          sig.append(", ").append(ctype(ty)).append(" p").append(i);
          body.append(" rc_").append(code(ty)).append("(e, a, ").append(i).append(", p").append(i).append(");");
        }
        c.println(sig + ") {");
        c.println(body);
        String call = "rc_call" + r + "(e, " + id + ", a)";
        c.println(r.equals("V") ? "  " + call + ";" : r.equals("L") ? "  return (" + ctype(n.ret()) + ") " + call + ";"
            : "  return " + call + ";");
        c.println("}");
      }
      meta.forEach(t::println);
    }
    System.out.println("Generate: " + natives.size() + " natives in " + texts.size() + " files, " + hints.size() + " hints");
  }

  /** The enum or Core class that the code around a native call turns its result into. */
  static String hintAt(String text, int start, int end, String cls) {
    String before = text.substring(Math.max(0, start - 200), start);
    Matcher m = FROM_VALUE.matcher(before);
    if (m.find()) {
      return m.group(1);
    }
    m = FROM_HANDLE.matcher(before);
    if (m.find()) {
      return !m.group(2).isEmpty() ? m.group(2) : m.group(1) != null ? m.group(1) : cls;
    }
    if (SET_HANDLE.matcher(before).find()) {
      return cls;
    }
    m = ASSIGN.matcher(before);
    if (m.find()) {
      // The result goes through a variable: look for its conversion further on, before the
      // variable is assigned again or another native is called.
      String var = Pattern.quote(m.group(1));
      String after = text.substring(end, Math.min(text.length(), end + 1500));
      Matcher stop = Pattern.compile("\\b" + var + "\\s*=[^=]|\\bnative[A-Z]\\w*\\s*\\(").matcher(after);
      if (stop.find()) {
        after = after.substring(0, stop.start());
      }
      Matcher v = Pattern.compile("(\\w+)\\s*\\.\\s*fromValue\\s*\\(\\s*" + var + "\\s*\\)").matcher(after);
      if (v.find()) {
        return v.group(1);
      }
      v = Pattern.compile("(?:(\\w+)\\s*\\.\\s*)?create(\\w*)FromHandle\\s*\\(\\s*" + var + "\\s*\\)").matcher(after);
      if (v.find()) {
        return !v.group(2).isEmpty() ? v.group(2) : v.group(1) != null ? v.group(1) : cls;
      }
    }
    return null;
  }

  /** Drops comments and the contents of string and char literals, keeping the rest in place. */
  static String strip(String s) {
    StringBuilder out = new StringBuilder(s.length());
    int i = 0;
    int n = s.length();
    while (i < n) {
      char c = s.charAt(i);
      if (s.startsWith("//", i)) {
        int j = s.indexOf('\n', i);
        i = j < 0 ? n : j;
      } else if (s.startsWith("/*", i)) {
        int j = s.indexOf("*/", i + 2);
        i = j < 0 ? n : j + 2;
        out.append(' ');
      } else if (s.startsWith("\"\"\"", i)) {
        int j = s.indexOf("\"\"\"", i + 3);
        i = j < 0 ? n : j + 3;
        out.append("\"\"");
      } else if (c == '"' || c == '\'') {
        int j = i + 1;
        while (j < n && s.charAt(j) != c) {
          j += s.charAt(j) == '\\' ? 2 : 1;
        }
        i = j + 1;
        out.append(c).append(c);
      } else {
        out.append(c);
        i++;
      }
    }
    return out.toString();
  }

  /** One letter per Java type: the box helper and the dispatcher entry point to use. */
  static String code(String t) {
    return switch (t) {
      case "long" -> "J";
      case "int" -> "I";
      case "boolean" -> "Z";
      case "double" -> "D";
      case "float" -> "F";
      case "short" -> "S";
      case "byte" -> "B";
      case "void" -> "V";
      default -> "L";
    };
  }

  static String ctype(String t) {
    return switch (t) {
      case "String" -> "jstring";
      case "byte[]" -> "jbyteArray";
      case "double[]" -> "jdoubleArray";
      case "Object" -> "jobject";
      case "void" -> "void";
      default -> code(t).equals("L") ? "jobject" : "j" + t;
    };
  }

  static String jniSig(String t) {
    return switch (t) {
      case "String" -> "Ljava/lang/String;";
      case "Object" -> "Ljava/lang/Object;";
      case "byte[]" -> "[B";
      case "double[]" -> "[D";
      default -> code(t);
    };
  }

  /** JNI short-name escaping. */
  static String mangle(String s) {
    StringBuilder b = new StringBuilder();
    for (char ch : s.toCharArray()) {
      if (ch == '_') {
        b.append("_1");
      } else if (ch == '.' || Character.isLetterOrDigit(ch) && ch < 128) {
        b.append(ch);
      } else {
        b.append(String.format("_0%04x", (int) ch));
      }
    }
    return b.toString();
  }
}
