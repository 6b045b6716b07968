/*
 * Gives eleven mbridge_video_common_alertview_ dimension resources int IDs, 0x7f0702d7 through
 * 0x7f0702e1 in name order, for lookups such as Resources.getDimensionPixelSize.
 */
package ai.photo.enhancer.ig.tiktok.editor.remini.pixelup.hd.free;

public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 0x7f0702d7;
    public static final int mbridge_video_common_alertview_button_height = 0x7f0702d8;
    public static final int mbridge_video_common_alertview_button_margintop = 0x7f0702d9;
    public static final int mbridge_video_common_alertview_button_radius = 0x7f0702da;
    public static final int mbridge_video_common_alertview_button_textsize = 0x7f0702db;
    public static final int mbridge_video_common_alertview_button_width = 0x7f0702dc;
    public static final int mbridge_video_common_alertview_content_margintop = 0x7f0702dd;
    public static final int mbridge_video_common_alertview_content_size = 0x7f0702de;
    /**
     * The maxwidth and minwidth entries are separate resources, and nothing in these fields says
     * which value is larger, so any bound check has to read both.
     */
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 0x7f0702df;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 0x7f0702e0;
    public static final int mbridge_video_common_alertview_title_size = 0x7f0702e1;
}
