package api;

import com.pelmevex.app247567.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Calls on pictures kept on the image host.
 */
public interface QiNiuApi {

    /** The size and format of the picture at url (url ending in "?imageInfo"). */
    @GET
    Call<QiNiuImageInfo> getImageInfo(@Url String url);
}
