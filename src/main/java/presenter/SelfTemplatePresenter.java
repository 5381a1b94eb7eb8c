package presenter;

/**
 * Starts the own-photo template job its page gives it.
 */
public class SelfTemplatePresenter {
    private final Runnable job;

    public SelfTemplatePresenter(Runnable job) {
        this.job = job;
    }

    public void start() {
        job.run();
    }
}
