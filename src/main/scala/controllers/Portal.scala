package controllers

import play.api.Play.current
import play.api.libs.concurrent.Execution.Implicits.defaultContext
import play.api.libs.ws.WS
import play.api.mvc._

/** The public search portal over the public_* indexes of elasticsearch. */
object Portal extends Controller {

  def index = Action {
    Ok("<!DOCTYPE html>\n" + <html>
      <head><title>Search</title><link rel="stylesheet" href={routes.Assets.at("stylesheets/main.css").url}/>
        <link rel="search" type="application/opensearchdescription+xml" href={routes.Portal.opensearch().url}/></head>
      <body><form action={routes.Portal.search("/public_*/_search").url} method="get">
        <input type="text" name="q"/><input type="submit" value="Search"/></form></body></html>).as(HTML)
  }

  def opensearch = Action { implicit request =>
    Ok(<OpenSearchDescription xmlns="http://a9.com/-/spec/opensearch/1.1/">
      <ShortName>Search</ShortName><Description>Public resources</Description>
      <Url type="application/json" template={routes.Portal.search("/public_*/_search").absoluteURL() + "?q={searchTerms}"}/>
    </OpenSearchDescription>).as("application/opensearchdescription+xml")
  }

  def search(path: String) = Action.async { request =>
    WS.url(ResourceIndex.es + path).withQueryString(request.queryString.toSeq.flatMap { case (k, vs) => vs.map(k -> _) }: _*).get()
      .map(r => Status(r.status)(r.body).as(JSON))
  }
}
