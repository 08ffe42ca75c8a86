package com.fongmi.android.tv.bean;

// A channel's programme guide; a new one stands for "no guide".
public class Epg {
}
