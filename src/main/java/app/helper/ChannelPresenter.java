package app.helper;

import java.util.List;

/**
 * Holds the channel list that ChannelListCallback loads and hands it to its view.
 */
public final class ChannelPresenter {
    public final View view;
    public List channels;

    public ChannelPresenter(View view) {
        this.view = view;
    }

    public void onChannelsReady() {
        view.hideLoading();
        view.setChannels(channels);
    }

    public interface View {
        void hideLoading();

        void setChannels(List channels);
    }
}
