/*
 * Shows a splash screen that runs three timed sequences at once and then opens MainActivity. A
 * worker thread raises a shared progress value and posts each new value to the main thread for the
 * bar. A batch of delayed main-thread posts changes the status text at fixed times. A second
 * thread waits 10 seconds, starts MainActivity and finishes this screen. onDestroy interrupts only
 * that last thread, which cancels the switch to MainActivity.
 */
package com.zaldavan.karokemidi_dut;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

public class FirstScreen extends Activity {

	private ProgressBar progressBar;
	/**
	 * Goes 0, 4, 8 up to 100 and is never reset; the worker thread writes it and each posted bar
	 * update reads it on the main thread.
	 */
	private int progressStatus = 0;
	/**
	 * Created as the activity is built on the main thread, so runnables posted to it run there,
	 * where views may be changed.
	 */
	private Handler handler = new Handler();
	TextView textView1;
	/** Opens the menu after 10 seconds; onDestroy interrupts it. */
	private Thread background1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_dialog);
		// Kept final so the anonymous runnable below can use it.
		final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		 Thread background = new Thread(new Runnable() {
		        public void run() {
		            // Adds 4 per pass until 100 is reached: 25 passes at 200 ms each, so the bar
		            // fills in about 5 seconds.
		            while (progressStatus < 100) {
		                progressStatus += 4;
		               
		                // The bar is set on the main thread, using whatever value progressStatus
		                // has when this runnable runs there.
		                handler.post(new Runnable() {
		                    public void run() {
		                        progressBar.setProgress(progressStatus);
		                      
		                    }
		                });
		                try {
		                  
		                    Thread.sleep(200);
		                } catch (InterruptedException e) {
		                    // An interrupt only prints the trace, and the loop goes on to the next
		                    // step.
		                    e.printStackTrace();
		                }
		            }
		        }
		    });
		background.start();
		textView1= (TextView) findViewById(R.id.textView1);
		// Each delay counts from this point in onCreate, so the texts appear in order of delay,
		// from 500 ms to 4900 ms, all well before the 10 second switch to MainActivity. The texts
		// at 500 ms and 900 ms are the same.
		new Handler().postDelayed(new Runnable() {
	
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../database");
		    }
		}, 500);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../Create Aplication");
		    }
		}, 700);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../database");
		    }
		}, 900);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../raw");
		    }
		}, 1100);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../image");
		    }
		}, 1300);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../id_device");
		    }
		}, 1500);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../screen005f");
		    }
		}, 1700);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../developer_key");
		    }
		}, 1900);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../com.zaldavan.id");
		    }
		}, 2200);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../animation");
		    }
		}, 2400);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../assets");
		    }
		}, 2600);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../freeware");
		    }
		}, 2900);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../perangkat");
		    }
		}, 3100);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../android_terditeksi");
		    }
		}, 3300);
		
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../aplication_runnable");
		    }
		}, 3500);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../android_proggress");
		    }
		}, 3700);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../application_start");
		    }
		}, 3900);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../komplit.");
		    }
		}, 4000);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../komplit..");
		    }
		}, 4200);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../komplit...");
		    }
		}, 4500);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../komplit....");
		    }
		}, 4700);
		new Handler().postDelayed(new Runnable() {
			
		    @Override
		    public void run() {
		        textView1.setText("Initialing....../komplit......");
		    }
		}, 4900);
		 // Waits 10 seconds, well after the texts and the bar have finished. finish() drops the
		 // splash from the back stack so Back does not return to it, and
		 // overridePendingTransition(0, 0) turns off the change animation. onDestroy interrupts
		 // the sleep, and the empty catch then skips both, so a splash that was left or rebuilt
		 // opens nothing.
		 background1 = new Thread() {
	            public void run() {

	                try {
	                    // Thread will sleep for 10 seconds
	                    sleep(10 * 1000);

	                    // After 10 seconds redirect to another intent
	                    Intent i = new Intent(getBaseContext(), MainActivity.class);
	                    startActivity(i);

	                    //Remove activity
	                    overridePendingTransition(0, 0);
						finish();
	                } catch (Exception e) {

	                }
	            }
	        };
	        // start
	         background1.start();

	}
	@Override
	protected void onDestroy() {
	  super.onDestroy();
	  // background1 is always assigned in onCreate, which runs before onDestroy. The progress
	  // thread is not interrupted and keeps running until it reaches 100.
	  background1.interrupt();
	
	}	
}
