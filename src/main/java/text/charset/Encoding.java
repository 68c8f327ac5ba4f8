package text.charset;

public final class Encoding {

    public final String name;

    /**
     * The name is required. equals and hashCode compare it exactly, so "UTF-8" and "utf-8" differ.
     */
    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }

        this.name = name;
    }

    /**
     * Indicates whether some object is "equal to" this one.
     *
     * @param object The object to be compared.
     * @return If this object is the same as the object
     * argument.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof Encoding)) {
            return false;
        }

        Encoding other = (Encoding) object;

        return name.equals(other.name);
    }

    /**
     * Returns a hash code value for the object.
     *
     * @return A hash code value for this object.
     */
    @Override
    public int hashCode() {
        // Equal names give equal hashes, so XOR with a fixed constant keeps hashCode consistent
        // with equals.
        return name.hashCode() ^ 0xf4243;
    }

    /**
     * Returns a string representation of this {@code Encoding}.
     *
     * @return A string representation of this {@code Encoding}.
     */
    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
