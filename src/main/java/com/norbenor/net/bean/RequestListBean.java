/*
 * Gson fills these public fields for one row of requests.
 */
package com.norbenor.net.bean;

public class RequestListBean {
	public int id;
	public String name;
	public String singer;
	public String type;
	public String transfer;
	public int integral;
	public int praiseCount;
}
