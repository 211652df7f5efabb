// Stand-in for Minecraft 1.20.1's Identifier.
package net.minecraft;

public class class_2960 {
    private final String namespace, path;

    public class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }
    /**
     * The whole string becomes the path, while Minecraft splits it at a colon and validates it.
     */
    public class_2960(String path) { this("minecraft", path); }
    public String method_12836() { return namespace; }
    public String method_12832() { return path; }
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && o.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
}
