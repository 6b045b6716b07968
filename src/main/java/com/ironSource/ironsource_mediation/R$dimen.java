/*
 * Assigns int IDs to eleven dimension resources as compile-time constants, with no methods or
 * changing state. Here the values run without a gap from 2131165911 to 2131165921, but other
 * resource classes in this package skip values, so code should use the names, not count from the
 * first ID.
 */
package com.ironSource.ironsource_mediation;

public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 2131165911;
    public static final int mbridge_video_common_alertview_button_height = 2131165912;
    public static final int mbridge_video_common_alertview_button_margintop = 2131165913;
    public static final int mbridge_video_common_alertview_button_radius = 2131165914;
    public static final int mbridge_video_common_alertview_button_textsize = 2131165915;
    public static final int mbridge_video_common_alertview_button_width = 2131165916;
    public static final int mbridge_video_common_alertview_content_margintop = 2131165917;
    public static final int mbridge_video_common_alertview_content_size = 2131165918;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165919;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165920;
    public static final int mbridge_video_common_alertview_title_size = 2131165921;
}
