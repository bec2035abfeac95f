/*
 * Simulates a recorder that is fed from outside. 16-bit PCM pushed in through the write method
 * a(byte[], …) is queued in a byte buffer, and a dedicated thread hands the callback one 10 ms
 * chunk per tick, or a zeroed chunk when less than that is queued. The start method a(int,int,int)
 * resets the counters and buffer, starts the thread and schedules freezeChecker; the stop method
 * a() cancels the checker, stops the thread and drops the buffer. The writer and the thread share
 * buffer, bufferStart, bufferedBytes, sampleRate and channelCount under lock, while dataReady
 * keeps the thread idle until enough has been written.
 */
package com.netease.nrtc.voice.device.mock;

import android.os.SystemClock;

import com.netease.nrtc.base.Trace;
import com.netease.nrtc.base.a_2;
import com.netease.nrtc.base.b_2;
import com.netease.nrtc.voice.device.e;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class MockAudioRecorder extends e {
    private static final String TAG = "MockAudioRecorder";

    private final e.b callback;
    private e.a listener;

    /**
     * Turns true once more than two writes have buffered more than 60 ms in total, and stays true
     * until the next initRecording; until then the thread only polls every 10 ms.
     */
    private AtomicBoolean dataReady = new AtomicBoolean(false);
    private long writeCount = 0;
    private long waitCount = 0;
    private long droppedCount = 0;
    private long bufferedLengthMs = 0;
    private long readCount = 0;
    private long emptyReadCount = 0;

    private AudioRecordThread recordThread;
    /**
     * Unread bytes occupy buffer[bufferStart, bufferStart + bufferedBytes); null means not
     * recording, and a write that finds null gives up and returns -100.
     */
    private byte[] buffer = null;
    private int bufferStart = 0;
    private int bufferedBytes = 0;
    private int sampleRate;
    private int channelCount;
    private final Object lock = new Object();
    private byte[] readBuffer = null;
    
    private SampleCounter sampleCounter = new SampleCounter();

	private class AudioRecordThread extends Thread {
		private volatile boolean running = true;
        /**
         * Carries the gap between the 10 ms target and each tick's elapsed time, so a late tick
         * leaves it negative and shortens later sleeps: a tick taking 15 ms leaves -5, and a next
         * one of 3 ms adds 7, so the thread sleeps 2 ms.
         */
        private volatile int sleepDebtMs = 0;
		private long lastTickMs = 0;
        
		AudioRecordThread(String name) {
			super(name);
		}

		@Override
		public void run() {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

			Trace.a(TAG, "AudioRecordThread" + com.netease.nrtc.base.g.b.b());

			while (running) {
				if (dataReady.get()) {
                    if (lastTickMs != 0) {
                        // Skipped on the first tick, while lastTickMs is still 0; lastTickMs is
                        // set after the sleep, so the elapsed time covers only the copy and
                        // callback work.
                        int debtMsStep = 10 - (int)(SystemClock.elapsedRealtime() - lastTickMs);
                        sleepDebtMs += debtMsStep;
                    
                        // try catchup
                        if (sleepDebtMs > 0) {
                            try {
                                sleep(sleepDebtMs);
                                sleepDebtMs = 0;
                            } catch (InterruptedException e) {
                                Trace.b(TAG, "interrupted audio record thread!");
                                break;
                            }
                        }
                    }
                    lastTickMs = SystemClock.elapsedRealtime();
                    
                    int bytesPer10ms;
                    int curSampleRate;
                    int curChannel;
					synchronized (lock) {
                        // Bytes in 10 ms of 16-bit audio: 48000 Hz stereo gives 2 * 2 * 480 =
                        // 1920. Rate and channels stay 0 until a write sets them, giving 0 bytes,
                        // and the callback is then skipped.
                        bytesPer10ms = channelCount * 2 * (sampleRate / 100);
                        if (readBuffer == null || readBuffer.length < bytesPer10ms) {
                            readBuffer = new byte[bytesPer10ms];
                        }
                        // Only a whole chunk is taken; a shorter remainder stays queued while
                        // silence goes out, and silent ticks count as idle for freezeChecker.
                        if (null != buffer && bufferedBytes >= bytesPer10ms) {
                            System.arraycopy(buffer, bufferStart, readBuffer, 0, bytesPer10ms);
                            bufferStart += bytesPer10ms;
                            bufferedBytes -= bytesPer10ms;
                            ++readCount;
                            sampleCounter.increment();
                        } else {
                            Arrays.fill(readBuffer, (byte) 0);
                            ++emptyReadCount;
                        }
                        
                        // Copied under the lock so the callback gets the format of this chunk even
                        // if a write changes it meanwhile.
                        curSampleRate = sampleRate;
                        curChannel = channelCount;
					}

                    if (bytesPer10ms > 0 && null != callback) {
                        callback.a(readBuffer, bytesPer10ms, curSampleRate, curChannel, 0L);
                    }
				} else {
                    try {
                        sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
			}
            Trace.a(TAG, "audio thread stop");
		}

		void stopThread() {
			Trace.a(TAG, "stopThread");
			running = false;
			interrupt();
		}
	}

	public MockAudioRecorder(e.b callback, e.a listener) {
		this.callback = callback;
		this.listener = listener;
	}

	@Override
	public boolean a(int audioSource, int sampleRate, int channelNum) {
		Trace.a(TAG, "startRecording");
        // A repeated start stops the old thread without joining it and then replaces it; its freeze
        // check is cancelled, so only the one posted below runs.
        if (recordThread != null) {
            recordThread.stopThread();
            com.netease.nrtc.base.g.b.a().removeCallbacks(freezeChecker);
            Trace.b(TAG, "audio thread is already running");
        }
        
        if (null != listener) {
            listener.r();
        }
        if (initRecording() < 0) {
            if (null != listener) {
                listener.a("init audio recorder error");
            }
            return false;
        }
        recordThread = new AudioRecordThread("nrtc_audio_input");
        recordThread.start();
        if (null != listener) {
            listener.t();
        }
        com.netease.nrtc.base.g.b.a(freezeChecker, 4000L);
        return true;
	}

	@Override
	public void a() {
        Trace.a(TAG, "stopRecording");
        com.netease.nrtc.base.g.b.a().removeCallbacks(freezeChecker);

		if (recordThread != null) {
			recordThread.stopThread();
			// If the join times out, the thread is left running on its own.
			if (!com.netease.nrtc.base.g.b.a(recordThread, 500L)) {
				Trace.b(TAG, "Join of AudioRecordJavaThread timed out");
            }
            recordThread = null;
		}
        
        synchronized (lock) {
            buffer = null;
            bufferStart = 0;
            bufferedBytes = 0;
        }
        logWriteStats();
        logReadStats();
        if (null != listener) {
            listener.s();
        }
	}
    
    private void logWriteStats() {
        Trace.a(TAG, "Write : "+writeCount+", waited: " +waitCount+", dropped: " +droppedCount+",lengthMs:"+bufferedLengthMs);
    }
    
    private void logReadStats() {
        Trace.a(TAG, "Read : "+readCount + ", empty: "+emptyReadCount);
    }

    private int initRecording()
    {
        Trace.a(TAG, "initRecording");

        writeCount = 0;
        droppedCount = 0;
        bufferedLengthMs = 0;
        waitCount = 0;
        emptyReadCount = 0;
        readCount = 0;
        dataReady.set(false);

        synchronized (lock) {
            // Fixed capacity of 57600 bytes: at 48000 Hz mono, 96000 bytes per second, that holds
            // 600 ms. The format starts at 0 and is set by the first write.
            buffer = new byte[57600];
            bufferStart = 0;
            bufferedBytes = 0;
            channelCount = 0;
            sampleRate = 0;
        }

        return 0;
    }

    @Override
    public int a(byte[] audioData, int samplesPerChannel, int sampleRateHz, int numberOfChannels, int bytesPerSample, boolean block)
    {
        b_2.a(a_2.a(com.netease.nrtc.voice.a.a.a_4, sampleRateHz), "audio sample rate illegality:"+sampleRateHz);
        b_2.a(a_2.a(com.netease.nrtc.voice.a.a.b, numberOfChannels), "audio channel illegality:"+numberOfChannels);
        b_2.a(bytesPerSample == 2, "need pcm 16");

        int bytesWritten = 0;
        // At most two passes: one that waits when space is short and blocking is allowed, then one
        // that writes or drops. With samplesPerChannel at 0 or below, the loop is skipped and 0 is
        // returned.
        while (bytesWritten < samplesPerChannel) {
            synchronized (lock) {
                if (null == buffer) {
                    break;
                }

                // A change of rate or channel count discards whatever is queued, so old bytes are
                // never read out in the new format.
                if (sampleRate != sampleRateHz || channelCount != numberOfChannels) {
                    sampleRate = sampleRateHz;
                    channelCount = numberOfChannels;
                    bufferStart = 0;
                    bufferedBytes = 0;
                }

                int freeSpaceLeft = buffer.length - bufferedBytes - bufferStart;
                // Example: 480 samples at 48000 Hz mono give 960 bytes and 480 * 1000 / 48000 = 10
                // ms; integer division truncates any remainder.
                int buffStemSize = samplesPerChannel * 2;
                int lengthMs = samplesPerChannel * 1000 / (sampleRateHz * numberOfChannels);
                if (freeSpaceLeft < buffStemSize) {
                    // Moves the unread bytes to the front so all free space lies at the tail; this
                    // runs only when the tail alone is too small.
                    System.arraycopy(buffer, bufferStart, buffer, 0, bufferedBytes);
                    bufferStart = 0;
                }

                freeSpaceLeft = buffer.length - bufferedBytes - bufferStart;
                if (freeSpaceLeft >= buffStemSize) {
                    System.arraycopy(audioData, 0, buffer, bufferStart + bufferedBytes, buffStemSize);
                    bufferedBytes += buffStemSize;
                    ++writeCount;
                    bufferedLengthMs += lengthMs;
                    // bufferedLengthMs only grows, because reads never lower it, so readiness
                    // follows the total written time: with 10 ms writes it turns true on the
                    // seventh write, at 70 ms.
                    dataReady.compareAndSet(false, writeCount > 2 && bufferedLengthMs > 60);
                    bytesWritten = samplesPerChannel;
                } else {
                    if (!block) {
                        ++droppedCount;
                        break;
                    }
                    int byteLeftSize = buffStemSize - freeSpaceLeft;
                    int bytesPerSecond = sampleRateHz * numberOfChannels * 2;
                    try {
                        // The wait lasts about as long as the shortage takes to play, plus 100 ms:
                        // 960 missing bytes at 96000 bytes per second wait 10 + 100 ms. wait
                        // releases lock, so the thread can drain the buffer meanwhile.
                        int timeoutMs = byteLeftSize * 1000 / bytesPerSecond;
                        ++waitCount;
                        lock.wait(timeoutMs + 100);
                        // only wait once; a second shortage drops the data
                        block = false;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        }
        
        return bytesWritten >= samplesPerChannel ? 0 : -100;
    }

    private final Runnable freezeChecker = new Runnable() {
        // Counts consecutive checks that found no chunk read from real data; it lives in the
        // single Runnable and is cleared only by a check that sees reads.
        private int idleTicks;
        
        @Override
        public void run() {
            if (sampleCounter.readAndReset() == 0) {
                ++idleTicks;
                // The fourth idle check in a row (4 * 2000 > 6000) reports the freeze, and the
                // checker then stops rescheduling itself.
                if (idleTicks * 2000 > 6000) {
                    Trace.b(TAG, "Recorder freezed.");
                    if (null != listener) {
                        listener.b("Recorder freezed.");
                    }
                    return;
                }
            } else {
                idleTicks = 0;
            }
            com.netease.nrtc.base.g.b.a(this, 2000);
        }
    };

    private static class SampleCounter {
        private int count = 0;

        synchronized void increment() {
            ++count;
        }

        synchronized int readAndReset() {
            int tmp = count;
            count = 0;
            return tmp;
        }
    }
};
