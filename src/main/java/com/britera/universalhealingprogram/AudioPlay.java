package com.britera.universalhealingprogram;

/**
 * Plays an audio row: it takes the same extras as VideoPlay, and a VideoView plays audio URLs too.
 */
public class AudioPlay extends VideoPlay {
}
