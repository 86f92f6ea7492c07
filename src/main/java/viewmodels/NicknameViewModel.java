package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the nickname prompt: the step of the first-run prompts (0 while the nickname prompt is
 * due), the nickname as it is typed, and the nickname once it is entered.
 */
public final class NicknameViewModel extends ViewModel {
    public final MutableLiveData<Integer> step = new MutableLiveData<>(0);
    /**
     * Null until the first text is typed.
     */
    public final MutableLiveData<String> nickname = new MutableLiveData<>();
    public final Repository repository = new Repository();

    /**
     * setValue must run on the main thread; called from another thread, LiveData throws.
     */
    public final void setStep(int step) {
        this.step.setValue(step);
    }

    /** Holds the nickname that was entered, for the screens that show it. */
    public static final class Repository {
        public final MutableLiveData<String> nickname = new MutableLiveData<>();

        /**
         * Also main thread only, for the same reason.
         */
        public void setNickname(String nickname) {
            this.nickname.setValue(nickname);
        }
    }
}
