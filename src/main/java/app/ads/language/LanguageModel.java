/*
 * Holds one selectable language: a fixed display name and code plus a mutable active flag.
 * Equality and hashCode cover all three fields, so two models for the same language with different
 * selection are unequal. A model's hash also changes when active is toggled, which matters while
 * it sits in a hash-based collection.
 */
package app.ads.language;


import java.util.Objects;

public final class LanguageModel {
    public boolean active;
    public final String code;
    public final String name;

    public LanguageModel(String name, String code) {
        this.name = name;
        this.code = code;
        this.active = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageModel)) {
            return false;
        }
        LanguageModel languageModel = (LanguageModel) obj;
        return Objects.equals(this.name, languageModel.name) && Objects.equals(this.code, languageModel.code) && this.active == languageModel.active;
    }

    @Override
    public final int hashCode() {
        int hash = (this.name.hashCode() * 31 + this.code.hashCode()) * 31;
        return Boolean.hashCode(this.active) + hash;
    }

    @Override
    public final String toString() {
        return "LanguageModel(name=" + this.name + ", code=" + this.code + ", active=" + this.active + ")";
    }
}
