package app.text;

/** A read of a named property, or a write of value to it. */
public class PropertyRequest {
    public String name;
    public boolean isRead;
    public String value;

    public PropertyRequest(String name, boolean isRead, String value) {
        this.name = name;
        this.isRead = isRead;
        this.value = value;
    }

    public boolean matches(String property) {
        return name.equalsIgnoreCase(property);
    }

    public boolean nextBoolean() {
        return Boolean.parseBoolean(value.trim());
    }

    public int nextInt() {
        return Integer.parseInt(value.trim());
    }
}
