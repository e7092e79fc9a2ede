/*
 * Plays twelve looping sound clips, each switched on and off by its own toggle button, and shows a
 * full-screen ad once one has loaded. onCreate binds the twelve toggles to their layout views,
 * creates one MediaPlayer per raw clip, and sends every toggle's clicks to onClick. It then
 * requests an interstitial ad with this activity as its listener. onClick maps the clicked view's
 * id to its toggle and player pair, then starts or pauses that player according to the toggle's
 * new checked state. onDestroy releases all twelve players, and of the ad callbacks only
 * onReceiveAd does anything.
 */
package com.pelnotro.sound;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ToggleButton;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener, AdListener {

	/**
	 * Toggles and players pair by number: toggleN controls sN, so adding a sound means adding a
	 * field to both lists plus a case in onClick and a release in onDestroy.
	 */
	ToggleButton toggle1, toggle2, toggle3, toggle4, toggle5, toggle6,
			toggle7, toggle8, toggle9, toggle10, toggle11, toggle12;
	MediaPlayer s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		toggle1 = findViewById(R.id.toggle1);
		toggle2 = findViewById(R.id.toggle2);
		toggle3 = findViewById(R.id.toggle3);
		toggle4 = findViewById(R.id.toggle4);
		toggle5 = findViewById(R.id.toggle5);
		toggle6 = findViewById(R.id.toggle6);
		toggle7 = findViewById(R.id.toggle7);
		toggle8 = findViewById(R.id.toggle8);
		toggle9 = findViewById(R.id.toggle9);
		toggle10 = findViewById(R.id.toggle10);
		toggle11 = findViewById(R.id.toggle11);
		toggle12 = findViewById(R.id.toggle12);
		// Each player is created once here and reused for every press of its toggle until the
		// activity is destroyed.
		s1 = MediaPlayer.create(this, R.raw.z1);
		s2 = MediaPlayer.create(this, R.raw.z2);
		s3= MediaPlayer.create(this, R.raw.z3);
		s4 = MediaPlayer.create(this, R.raw.z4);
		s5= MediaPlayer.create(this, R.raw.z5);
		s6 = MediaPlayer.create(this, R.raw.z6);
		s7= MediaPlayer.create(this, R.raw.z7);
		s8 = MediaPlayer.create(this, R.raw.z8);
		s9= MediaPlayer.create(this, R.raw.z9);
		s10 = MediaPlayer.create(this, R.raw.z10);
		s11= MediaPlayer.create(this, R.raw.z11);
		s12 = MediaPlayer.create(this, R.raw.z12);

		// One shared listener serves all twelve toggles, and onClick tells them apart by view id.
		toggle1.setOnClickListener(this);
		toggle2.setOnClickListener(this);
		toggle3.setOnClickListener(this);
		toggle4.setOnClickListener(this);
		toggle5.setOnClickListener(this);
		toggle6.setOnClickListener(this);
		toggle7.setOnClickListener(this);
		toggle8.setOnClickListener(this);
		toggle9.setOnClickListener(this);
		toggle10.setOnClickListener(this);
		toggle11.setOnClickListener(this);
		toggle12.setOnClickListener(this);
		
		// Create the interstitial and request.
        interstitial = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000000");
        interstitial.loadAd(new AdRequest());
        interstitial.setAdListener(this);

	}

	
	@Override
	public void onClick(View v) {
		// A ToggleButton flips its checked state before its click listener runs, so isChecked
		// below reports the state the user just chose.
		switch(v.getId()) {
		case R.id.toggle1:
			if (toggle1.isChecked()) {
				s1.start();
				// Looping set right after start still takes effect, so the clip repeats until its
				// toggle is switched off.
				s1.setLooping(true);
			} else {
				// Pausing keeps the playback position, so switching the toggle on again resumes
				// mid-clip rather than from the beginning.
				s1.pause();
			}
			break;
		case R.id.toggle2:
			if (toggle2.isChecked()) {
				s2.start();
				s2.setLooping(true);
			} else {
				s2.pause();
			}
			break;
		case R.id.toggle3:
			if (toggle3.isChecked()) {
				s3.start();
				s3.setLooping(true);
			} else {
				s3.pause();
			}
			break;
		case R.id.toggle4:
			if (toggle4.isChecked()) {
				s4.start();
				s4.setLooping(true);
			} else {
				s4.pause();
			}
			break;
		case R.id.toggle5:
			if (toggle5.isChecked()) {
				s5.start();
				s5.setLooping(true);
			} else {
				s5.pause();
			}
			break;
		case R.id.toggle6:
			if (toggle6.isChecked()) {
				s6.start();
				s6.setLooping(true);
			} else {
				s6.pause();
			}
			break;
		case R.id.toggle7:
			if (toggle7.isChecked()) {
				s7.start();
				s7.setLooping(true);
			} else {
				s7.pause();
			}
			break;
		case R.id.toggle8:
			if (toggle8.isChecked()) {
				s8.start();
				s8.setLooping(true);
			} else {
				s8.pause();
			}
			break;
		case R.id.toggle9:
			if (toggle9.isChecked()) {
				s9.start();
				s9.setLooping(true);
			} else {
				s9.pause();
			}
			break;
		case R.id.toggle10:
			if (toggle10.isChecked()) {
				s10.start();
				s10.setLooping(true);
			} else {
				s10.pause();
			}
			break;
		case R.id.toggle11:
			if (toggle11.isChecked()) {
				s11.start();
				s11.setLooping(true);
			} else {
				s11.pause();
			}
			break;
		case R.id.toggle12:
			if (toggle12.isChecked()) {
				s12.start();
				s12.setLooping(true);
			} else {
				s12.pause();
			}
			break;
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Released players cannot be started again; this runs only as the activity is destroyed,
		// when no further clicks arrive.
		s1.release();
		s2.release();
		s3.release();
		s4.release();
		s5.release();
		s6.release();
		s7.release();
		s8.release();
		s9.release();
		s10.release();
		s11.release();
		s12.release();
	}


	@Override
	public void onDismissScreen(Ad ad) {
		
	}


	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		
	}


	@Override
	public void onLeaveApplication(Ad ad) {
		
	}


	@Override
	public void onPresentScreen(Ad ad) {
		
	}


	@Override
	public void onReceiveAd(Ad ad) {
		Log.d("OK", "Received ad");
        // The identity check limits showing to the interstitial created in onCreate.
        if (ad == interstitial) {
            interstitial.show();
        }

		
	}

}
