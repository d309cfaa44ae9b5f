/*
 * Process-wide holder of the current play list, its type and the chosen index. setMusicList stores
 * the caller's list itself, so later changes to that list show through getMusicList.
 */
package com.norbenor.manager;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	private static final MusicManager instance = new MusicManager();
	private int musicType;
	private List<?> musicList = new ArrayList<>();
	private int curIndex;

	public static MusicManager getInstance() {
		return instance;
	}

	public void setMusicType(int musicType) {
		this.musicType = musicType;
	}

	public List<?> getMusicList() {
		return musicList;
	}

	public void setMusicList(List<?> musicList) {
		this.musicList = musicList;
	}

	public void setCurIndex(int curIndex) {
		this.curIndex = curIndex;
	}
}
