// Stand-in for Unity's player class, which the engine supplies in the game: only the activity
// that Unity sets and the helpers read. The plug-in jar leaves it out.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	public static Activity currentActivity;
}
