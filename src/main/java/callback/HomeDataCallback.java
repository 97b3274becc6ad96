package callback;

import java.util.ArrayList;

/** Told of each list a use case loads: the items, the page, whether it came online, whether it is a further page. */
public interface HomeDataCallback<T> {
    void onDataLoaded(ArrayList<T> datas, int page, boolean success, boolean isMore);
}
