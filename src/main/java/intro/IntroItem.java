/*
 * An immutable holder for one intro page; all three values are fixed at construction, and nothing
 * here checks them for null.
 */
package intro;

/** One intro page's picture, title and text. */
public final class IntroItem {
    public final int imageRes;
    public final String title;
    public final String content;

    public IntroItem(int imageRes, String title, String content) {
        this.imageRes = imageRes;
        this.title = title;
        this.content = content;
    }
}
