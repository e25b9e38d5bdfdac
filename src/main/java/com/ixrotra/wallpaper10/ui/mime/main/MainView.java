/*
 * View contract for the main screen; it receives the non-empty audio list parsed by
 * MainPresenter's second request.
 */
package com.ixrotra.wallpaper10.ui.mime.main;

import com.viterbi.common.base.IBaseView;
import com.ixrotra.wallpaper10.entitys.Audio;

import java.util.List;

public interface MainView extends IBaseView {


    void queryJsonSuccess(List<Audio> audioList);

}
