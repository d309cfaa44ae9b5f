/*
 * Album summary parsed by Gson, holding id, title and video count. AppTest passes it as the "data"
 * extra.
 */
package com.norbenor.net.bean;

import java.io.Serializable;

public class VideoAlbumBean implements Serializable {
	private String id;
	private String video_list_title;
	private int video_list_num;

	public String getId() {
		return id;
	}

	public String getVideo_list_title() {
		return video_list_title;
	}

	public int getVideo_list_num() {
		return video_list_num;
	}
}
