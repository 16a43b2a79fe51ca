package event;

/**
 * The viewer's own profile review state: -1 unknown, 0 in review, 1 passed, 2 rejected.
 */
public class ReviewStatusEvent  {

    public int reviewStatus;

    public ReviewStatusEvent() {
    }

    public ReviewStatusEvent(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }
}
