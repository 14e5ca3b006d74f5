package com.tencent.rtmp.liteavsdk;

public final class R {
	private R() {
	}

	public static final class string {
		public static final int a_cache = 2131820567;
		public static final int app_name = 2131820606;
		public static final int bit_rate = 2131820613;
		public static final int close = 2131820631;
		public static final int exit = 2131820654;
		public static final int fps = 2131820666;
		public static final int ijkplayer_dummy = 2131820674;
		public static final int load_cost = 2131820698;
		public static final int media_information = 2131820701;
		public static final int mi__selected_audio_track = 2131820703;
		public static final int mi__selected_subtitle_track = 2131820704;
		public static final int mi__selected_video_track = 2131820705;
		public static final int mi_bit_rate = 2131820706;
		public static final int mi_channels = 2131820707;
		public static final int mi_codec = 2131820708;
		public static final int mi_frame_rate = 2131820709;
		public static final int mi_language = 2131820710;
		public static final int mi_length = 2131820711;
		public static final int mi_media = 2131820712;
		public static final int mi_pixel_format = 2131820713;
		public static final int mi_player = 2131820714;
		public static final int mi_profile_level = 2131820715;
		public static final int mi_resolution = 2131820716;
		public static final int mi_sample_rate = 2131820717;
		public static final int mi_stream_fmt1 = 2131820718;
		public static final int mi_type = 2131820719;
		public static final int recent = 2131820857;
		public static final int sample = 2131820864;
		public static final int seek_cost = 2131820868;
		public static final int seek_load_cost = 2131820869;
		public static final int settings = 2131820871;
		public static final int show_info = 2131820873;
		public static final int tcp_speed = 2131820903;
		public static final int toggle_player = 2131820916;
		public static final int toggle_ratio = 2131820917;
		public static final int toggle_render = 2131820918;
		public static final int tracks = 2131820920;
		public static final int v_cache = 2131820934;
		public static final int vdec = 2131820935;
		public static final int N_A = 2131820544;
		public static final int TrackType_audio = 2131820545;
		public static final int TrackType_metadata = 2131820546;
		public static final int TrackType_subtitle = 2131820547;
		public static final int TrackType_timedtext = 2131820548;
		public static final int TrackType_unknown = 2131820549;
		public static final int TrackType_video = 2131820550;
		public static final int VideoView_ar_16_9_fit_parent = 2131820551;
		public static final int VideoView_ar_4_3_fit_parent = 2131820552;
		public static final int VideoView_ar_aspect_fill_parent = 2131820553;
		public static final int VideoView_ar_aspect_fit_parent = 2131820554;
		public static final int VideoView_ar_aspect_wrap_content = 2131820555;
		public static final int VideoView_ar_match_parent = 2131820556;
		public static final int VideoView_error_button = 2131820557;
		public static final int VideoView_error_text_invalid_progressive_playback = 2131820558;
		public static final int VideoView_error_text_unknown = 2131820559;
		public static final int VideoView_player_AndroidMediaPlayer = 2131820560;
		public static final int VideoView_player_IjkExoMediaPlayer = 2131820561;
		public static final int VideoView_player_IjkMediaPlayer = 2131820562;
		public static final int VideoView_player_none = 2131820563;
		public static final int VideoView_render_none = 2131820564;
		public static final int VideoView_render_surface_view = 2131820565;
		public static final int VideoView_render_texture_view = 2131820566;

		private string() {
		}
	}

	public static final class id {
		private id() {
		}

		public static final int fill = 2131296529;
		public static final int none = 2131296834;
	}
}
