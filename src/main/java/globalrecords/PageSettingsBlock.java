package globalrecords;

/**
 * Sheet-model part: the page-settings block.
 */
public final class PageSettingsBlock {
}
