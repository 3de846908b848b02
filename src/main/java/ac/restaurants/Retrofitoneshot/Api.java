/*
 * Declares the Retrofit calls for category, product and one-shot data. Each takes the
 * Authorization header as a per-call parameter and a language suffix spliced into the path.
 */
package ac.restaurants.Retrofitoneshot;

import ac.restaurants.aldayaa.model.OneShop.OneShotModel;
import ac.restaurants.aldayaa.model.response.CategoryList;
import ac.restaurants.aldayaa.model.response.ProductsListByCategory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Api {


    /**
     * With encoded = true the lang value is inserted as given, so "_en" yields
     * allcategorytree/sushi_crush_en. This path has no leading slash, so it resolves under the
     * base URL's path.
     */
    @GET("allcategorytree/sushi_crush{lang}")
    Call<ArrayList<CategoryList>> GetCategoriesList(@Header("Authorization") final String sToken,
                                                    @Path(value = "lang", encoded = true) String lang);


    /**
     * The leading slash makes this path resolve from the host root, dropping any path in the base
     * URL; paging goes in page_number and page_size.
     */
    @GET("/product-by-cat/sushi_crush{lang}")
    Call<ProductsListByCategory> GetProductsListByCategory(@Header("Authorization") final String sToken,
                                                           @Path(value = "lang", encoded = true) String lang,
                                                           @Query("cat_id") String sCatId,
                                                           @Query("page_number") int iPageNumber,
                                                           @Query("page_size") int iPageSize
    );


    /**
     * Same request as above, but declared to yield a String rather than a ProductsListByCategory.
     */
    @GET("/product-by-cat/sushi_crush{lang}")
    Call<String> GetProductsListByCategoryTest(@Header("Authorization") final String sToken,
                                               @Path(value = "lang", encoded = true) String lang,
                                               @Query("cat_id") String sCatId,
                                               @Query("page_number") int iPageNumber,
                                               @Query("page_size") int iPageSize);



    @GET("oneshotnew/sushi_crush{lang}?")
    Call<OneShotModel> callget_oneshotapi(@Header("Content-Type") final String sContentType,@Header("Authorization") final String sToken,
                                          @Path(value = "lang", encoded = true) String lang,
                                          @Query("date") String date);


}
