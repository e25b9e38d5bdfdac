/*
 * Plays one audio entry passed in the intent and lets the user save it to external storage.
 * initView reads the Audio extra and hands its URL to playAudio, which prepares a MediaPlayer on a
 * background task and then starts playback on the main thread. A handler ticks once a second to
 * move the seek bar and time labels while playing. The prepared flag gates seeking and the play
 * toggle. The download button goes through a storage permission request, a confirm dialog and
 * DownloadUtil. onDestroy releases the player and sets it to null, which later callbacks check
 * for.
 */
package com.ixrotra.wallpaper10.ui.mime.audio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.viterbi.basecore.BaseCore;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.ixrotra.wallpaper10.databinding.ActivityAudioShowBinding;
import com.ixrotra.wallpaper10.entitys.Audio;
import com.ixrotra.wallpaper10.utils.DownloadUtil;
import com.ixrotra.wallpaper10.utils.VTBStringUtils;
import com.zzlbalc.vtbu.R;

import java.io.File;
import java.util.Objects;

public class AudioShowActivity extends WrapperBaseActivity<ActivityAudioShowBinding, BasePresenter> {
     private MediaPlayer mediaPlayer;
     private Audio audio;
     private String audioUrl;
     // Set once the stream is prepared: before that, or after a failure, the player must not be
     // started or seeked.
     private boolean prepared;

     /**
      * The no-argument Handler binds to the looper of the thread that builds the activity, the
      * main thread, so ticks may touch views.
      */
     private Handler handler = new Handler();

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setDataBindingLayout(R.layout.activity_audio_show);

     }

     @Override
     public void initView() {
          initToolBar("语音包下载");
          setToolBarBg(null);
          getImageViewLeft().setImageResource(R.mipmap.ic_back);

          audio = (Audio) getIntent().getSerializableExtra("audio");

          mediaPlayer = new MediaPlayer();
          // Without the extra, nothing plays and audioUrl stays null, so the download button does
          // nothing.
          if (Objects.nonNull(audio)) {
               // Only user drags seek the player; setProgress calls from the ticker arrive with
               // fromUser false, so they do not feed back into seekTo.
               binding.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                         if (fromUser && prepared && mediaPlayer != null) {
                              mediaPlayer.seekTo(progress);
                         }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
               });


               binding.tvTitle.setText(audio.getName());
               audioUrl = audio.getUrl();
               playAudio(audioUrl);
          }

          BaseCore.getInstance().showInContainer(this, binding.container);
          BaseCore.getInstance().showInActivity(this);
     }

     /**
      * prepare() blocks while the stream loads, so it runs in the background. onPostExecute then
      * starts playback on the main thread, unless preparing failed or the screen was left.
      */
     private void playAudio(String url) {
          @SuppressLint("StaticFieldLeak")
          AsyncTask<Void, Void, Boolean> audioTask = new AsyncTask<Void, Void, Boolean>() {

               @Override
               protected Boolean doInBackground(Void... voids) {
                    try {
                         // setDataSource must come before prepare. Any exception, such as a bad
                         // URL or a network error, turns into false and leaves prepared unset.
                         mediaPlayer.setDataSource(url);
                         mediaPlayer.prepare();
                         return true;
                    } catch (Exception e) {
                         e.printStackTrace();
                    }
                    return false;
               }

               @Override
               protected void onPostExecute(Boolean result) {
                    if (mediaPlayer == null) {
                         return; // the screen was left meanwhile
                    }
                    if (!result) {
                         ToastUtils.showShort("播放失败");
                         return;
                    }
                    prepared = true;
                    mediaPlayer.start();
                    // The duration is in milliseconds and becomes the seek bar's max, so bar
                    // progress, seekTo and getCurrentPosition all share one unit.
                    int maxDuration = mediaPlayer.getDuration();
                    binding.progress.setMax(maxDuration);
                    binding.end.setText(formatTime(maxDuration));
                    binding.start.setText(formatTime(0));
                    updateSeekBar();

                    // The ticker stops once isPlaying turns false, so on completion this sets the
                    // bar and start label to the full duration.
                    mediaPlayer.setOnCompletionListener(mp -> { // 处理播放结束的情况
                         updateProgress(maxDuration, mp);
                    });
               }

               private void updateProgress(int progress, MediaPlayer mp) {
                    binding.progress.setProgress(progress);
                    binding.start.setText(formatTime(progress));
               }
          };
          audioTask.execute();
     }

     /**
      * 格式化时间
      *
      * @param milliseconds 毫秒
      * @return 时间
      */
     private String formatTime(int milliseconds) {
          // Example: 125000 ms gives 125 s, so seconds 5 and minutes 2, which is "02:05". Minutes
          // wrap at 60 and hours are dropped, so 3725000 ms also shows "02:05".
          int seconds = (milliseconds / 1000) % 60;
          int minutes = (milliseconds / 1000 / 60) % 60;
          return String.format("%02d:%02d", minutes, seconds);
     }

     private void showConfirmDialog(String url) { // 传入url作为参数
          DialogUtil.showDialog(mContext, "", "点击确定开始保存语音包", new ConfirmDialog.OnConfirmListener() {
               @Override
               public void confirm() {
                    // For ".../abc.mp3" this yields "abc"; a last segment with no '.' stays whole.
                    String fileName = url.substring(url.lastIndexOf('/') + 1);
                    if (fileName.contains(".")) {
                         fileName = fileName.substring(0, fileName.lastIndexOf('.'));
                    }
                    // The name comes from the url argument, but the download source is
                    // audio.getUrl(). The extension is always ".mp3", so "abc.wav" is saved as
                    // "abc.mp3".
                    downFile(fileName,audio.getUrl(),".mp3");
               }

               @Override
               public void cancel() {
               }
          });
     }

     public static void startActivity(Context context, Audio audio) {
          Intent intent = new Intent(context, AudioShowActivity.class);
          intent.putExtra("audio", audio);
          context.startActivity(intent);
     }

     @Override
     public void bindEvent() {
          binding.setOnClickListener(view -> onClickCallback(view));
     }

     @Override
     public void onClickCallback(View view) {
          // Download needs audioUrl, which is set only when an Audio extra was present. Play taps
          // are ignored until preparation has succeeded.
          if (view.getId() == R.id.iv_download) {
               if (audioUrl != null) {
                    downloadAudio(audioUrl);
               }
          } else if (view.getId() == R.id.iv_play && prepared) {
               if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    binding.ivPlay.setImageResource(R.mipmap.aa_sy_zt1); // 设置暂停状态的显示
                    // Clearing pending ticks matters because resuming calls updateSeekBar again.
                    // Without it, an old tick could still be queued and two loops would update the
                    // bar.
                    handler.removeCallbacksAndMessages(null); // 停止更新拖动条
               } else {
                    mediaPlayer.start();
                    binding.ivPlay.setImageResource(R.mipmap.aa_sy_bf1); // 设置播放状态的显示
                    updateSeekBar(); // 开始更新拖动条
               }
          }
     }

     /**
      * 更新拖动条
      */
     private void updateSeekBar() {
          // Each tick reschedules itself only while the player is playing. After a pause or
          // completion the chain ends, and it has to be started again through this method.
          handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                         int currentPosition = mediaPlayer.getCurrentPosition();
                         binding.progress.setProgress(currentPosition);
                         binding.start.setText(formatTime(currentPosition));
                         binding.end.setText(formatTime(mediaPlayer.getDuration()));

                         handler.postDelayed(this, 1000); // 更新间隔为 1 秒
                    }
               }
          }, 1000); // 初始延迟 1 秒
     }

     private void downloadAudio(String url) {
          // Asks for read and write external storage. The confirm dialog appears only when both
          // are granted; a denial does nothing further here.
          PermissionUtil.requestPermissions(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.OnPermissionResultListener() {
               @Override
               public void onResult(boolean isGrant) {
                    if (isGrant) {
                         showConfirmDialog(url); // 传入url
                    }
               }
          }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
     }

     public void downFile(String fileName,String url, String extension) {
          // Files go to a "dearxy" folder under the external storage root, named fileName plus
          // extension.
          String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dearxy";
          DownloadUtil.get().download(url, dir, fileName + extension, new DownloadUtil.OnDownloadListener() {
               @Override
               public void onDownloadSuccess(File file) {
                    ToastUtils.showShort("保存成功");
                    // Finishing the activity on success leads to onDestroy, which stops and
                    // releases the player.
                    AudioShowActivity.this.finish();
               }

               @Override
               public void onDownloading(int process) {
               }

               @Override
               public void onDownloadFailed(Exception e) {
                    ToastUtils.showShort("保存失败");
               }
          });
     }

     @Override
     protected void onDestroy() {
          super.onDestroy();
          // Setting the field to null is what onPostExecute, the ticker and the seek listener
          // check, so none of them touch a released player.
          if (mediaPlayer != null) {
               mediaPlayer.release();
               mediaPlayer = null;
          }
          handler.removeCallbacksAndMessages(null); // 停止更新拖动条
     }
}
